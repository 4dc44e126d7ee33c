/*
 * A coupon row view that inflates its own layout and repaints it from a CouponItemVO.Normal
 * snapshot. Callers must hand over a clock through setClock and a snapshot through acceptState
 * before render runs or any click listener fires, because both fields are lateinit and reading
 * them unset throws. render rebuilds every child from the stored state each time. For a live event
 * it starts an EventTimerHandler that writes ticks into the time text. That one handler is shared
 * with the re-render, visibility and releaseResources paths, which cancel or restart it.
 */
package com.meldalor.coupon.impl.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.DebugConfig
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator
import com.meldalor.coupon.commons.ui.util.CouponItemVoUiHelper
import com.meldalor.coupon.commons.ui.vo.CouponItemVO
import com.meldalor.feature.coupon.impl.R

class CouponItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction, so the debug line's visibility is fixed in init and showDebugInfo
     * checks the same flag rather than the config.
     */
    private val isDebuggable = DebugConfig.showBetDebugInfo

    /**
     * Only the Live branch of updateTimer reads this, so a render whose events are never live
     * works without a clock.
     */
    private lateinit var clock: IClock
    /**
     * Click listeners read this when the click happens, not when they are registered, so they
     * always act on the most recently accepted snapshot.
     */
    private lateinit var state: CouponItemVO.Normal
    /**
     * Non-null only while the last rendered event time was Live; every other branch of updateTimer
     * clears it so a visibility change cannot restart a stale timer.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    /**
     * Theme colours are resolved once from the context here, so a theme change after construction
     * does not reach these five values.
     */
    private val neutralColor = IColorVO.Attribute(R.attr.color_grey_900_80).get(context)
    private val inactiveColor = IColorVO.Attribute(R.attr.color_grey_900_40).get(context)
    private val paramOldColor = IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
    private val paramChangingColor = IColorVO.Attribute(R.attr.color_accent_key_100).get(context)
    private val paramChangingDimmedColor = IColorVO.Attribute(R.attr.color_accent_key_40).get(context)

    private val container: LinearLayout
    private val eventNameTv: TextView
    private val eventScoreTv: TextView
    private val eventTimeTv: TextView
    private val quoteTv: QuoteChangeWidget
    private val quoteNameTv: TextView
    private val importantInfoTv: TextView
    private val removeItemBtn: View
    private val acceptChangesBtn: Button
    private val disciplineIconIv: ImageView
    private val comboFactorIv: ImageView
    private val debugInfoTv: TextView

    init {
        // Inflating with this as root attaches the layout's children to this view, which is why
        // the findViewById calls below can locate them.
        inflate(context, R.layout.vh_coupon_item, this)

        orientation = VERTICAL

        clipToOutline = true
        // The outline is read from the view passed in at draw time, so one provider instance can
        // round both this row and the accept button, each by its own size, with a 4dp corner
        // radius.
        val viewOutlineProvider: ViewOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dip(4).toFloat())
            }
        }
        outlineProvider = viewOutlineProvider

        container = findViewById(R.id.container)
        eventNameTv = findViewById(R.id.event_name_tv)
        eventScoreTv = findViewById(R.id.event_score_tv)
        eventTimeTv = findViewById(R.id.event_time_tv)
        quoteTv = findViewById(R.id.quote_tv)
        quoteNameTv = findViewById(R.id.quote_name_tv)
        importantInfoTv = findViewById(R.id.important_info)
        removeItemBtn = findViewById(R.id.remove_coupon_item_btn)
        acceptChangesBtn = findViewById(R.id.accept_changes_btn)
        disciplineIconIv = findViewById(R.id.discipline_icon_iv)
        comboFactorIv = findViewById(R.id.combo_factor_iv)
        debugInfoTv = findViewById(R.id.debug_info_tv)

        // Visibility is only written when it differs, avoiding a redundant set on the view.
        if (isDebuggable) {
            if (!debugInfoTv.isVisible) {
                debugInfoTv.visibility = VISIBLE
            }
        } else {
            if (!debugInfoTv.isGone) {
                debugInfoTv.visibility = GONE
            }
        }

        acceptChangesBtn.outlineProvider = viewOutlineProvider
    }

    fun setClock(clock: IClock) {
        this.clock = clock
    }

    fun acceptState(state: CouponItemVO.Normal) {
        this.state = state
    }

    /**
     * Applies the whole snapshot in one pass. Because updateTimer runs inside showMiscs, calling
     * render again always replaces any running timer.
     */
    fun render() {
        // A row whose bet type is disabled is drawn at 60% opacity for its content, while the
        // row's own background stays opaque.
        if (state.isBetTypeDisabled) {
            container.alpha = .6f
        } else {
            container.alpha = 1f
        }
        if (state.isCombo) {
            if (!comboFactorIv.isVisible) {
                comboFactorIv.visibility = VISIBLE
            }
        } else {
            if (!comboFactorIv.isGone) {
                comboFactorIv.visibility = GONE
            }
        }
        showDisciplineIcon(state)
        showBackground(state)
        showEventName(state)
        showQuoteName(state)
        showQuoteValue(state)
        showMiscs(state)
        showImportantInfo(state)
        showAcceptChangesButton(state)
        showRemoveButton(state)
        showDebugInfo(state)
    }

    /**
     * The icon is tinted with the indicator colour that DisciplineUtils gives for the same
     * discipline id.
     */
    private fun showDisciplineIcon(couponItem: CouponItemVO.Normal) {
        DisciplineUtils
            .icon(
                id = couponItem.disciplineID,
                size = 36,
                tint = DisciplineUtils.indicatorColor(couponItem.disciplineID)
            )
            .into(disciplineIconIv)
    }

    private fun showBackground(couponItem: CouponItemVO.Normal) {
        // Ripple feedback is added only when the row is tappable, which is the same condition the
        // item-selected click listener checks.
        val showContent = !couponItem.isBetTypeDisabled && !couponItem.isOverriddenItem
        // isSelected is compared with true, so a null value is drawn as not selected.
        if (couponItem.isSelected == true) {
            val removeItemBg = IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(context)
            val removeItemOverlay = IColorVO.Attribute(R.attr.color_grey_500_20).get(context)
            // The remove button gets the grey overlay blended over its base background, so it
            // reads darker than in the unselected case, which uses the base colour alone.
            removeItemBtn.setBackgroundColor(ColorUtils.compositeColors(removeItemOverlay, removeItemBg))
            // The selected and unselected branches differ only in the fill attribute, grey 700 at
            // 10% versus content background; the stroke attribute and the 4dp radius are the same
            // in both.
            background = if (showContent) {
                RippleDrawable(
                    ColorStateList.valueOf(
                        IColorVO.Attribute(R.attr.color_ripple).get(context)
                    ),
                    BackgroundCreator.createBackground(
                        context,
                        IColorVO.Attribute(R.attr.color_grey_700_10),
                        IColorVO.Attribute(R.attr.color_bg_grey_500_40),
                        dip(4).toFloat()
                    ),
                    null
                )
            } else {
                BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_grey_700_10),
                    IColorVO.Attribute(R.attr.color_bg_grey_500_40),
                    dip(4).toFloat()
                )
            }
        } else {
            removeItemBtn.setBackgroundColor(IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(context))

            background = if (showContent) {
                RippleDrawable(
                    ColorStateList.valueOf(
                        IColorVO.Attribute(R.attr.color_ripple).get(context)
                    ),
                    BackgroundCreator.createBackground(
                        context,
                        IColorVO.Attribute(R.attr.color_bg_content_100),
                        IColorVO.Attribute(R.attr.color_bg_grey_500_40),
                        dip(4).toFloat()
                    ),
                    null
                )
            } else {
                BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_bg_content_100),
                    IColorVO.Attribute(R.attr.color_bg_grey_500_40),
                    dip(4).toFloat()
                )
            }
        }
    }

    /**
     * The parameter-neutral colour is filled with the parameter-changing colour, so a parameter
     * that is not changing still gets the accent colour.
     */
    private fun showEventName(couponItem: CouponItemVO.Normal) {
        val value = CouponItemVoUiHelper.createEventNameString(
            info = couponItem,
            isCouponMode = true,
            neutralColor = neutralColor,
            inactiveColor = inactiveColor,
            paramOldColor = paramOldColor,
            paramChangingColor = paramChangingColor,
            paramChangingDimmedColor = paramChangingDimmedColor,
            paramNeutralColor = paramChangingColor
        )
        eventNameTv.text = value
    }

    private fun showQuoteName(couponItem: CouponItemVO.Normal) {
        // The quote name uses full-opacity grey 900 as its neutral colour, while the event name
        // uses the 80% variant.
        val ordinaryColor = IColorVO.Attribute(R.attr.color_grey_900_100).get(context)
        val value = CouponItemVoUiHelper.createQuoteNameString(
            info = couponItem,
            isCouponMode = true,
            neutralColor = ordinaryColor,
            inactiveColor = inactiveColor,
            paramOldColor = paramOldColor,
            paramChangingColor = paramChangingColor,
            paramChangingDimmedColor = paramChangingDimmedColor,
            paramNeutralColor = paramChangingColor
        )
        quoteNameTv.text = value
    }

    private fun showQuoteValue(couponItem: CouponItemVO.Normal) {
        // A parameter counts as changed whenever an unaccepted value is present, whatever that
        // value is.
        quoteTv.showQuote(
            quote = couponItem.quote,
            paramChanged = couponItem.param.unacceptedValue != null,
            isBlocked = couponItem.isBlocked,
            isRemoved = couponItem.isQuoteRemoved,
            isDisabled = couponItem.isBetTypeDisabled,
            isIncompatible = couponItem.isIncompatible
        )
        // The quote is shown in every state; its blocked, removed or disabled look is left to
        // QuoteChangeWidget.
        if (!quoteTv.isVisible) {
            quoteTv.visibility = VISIBLE
        }
    }

    private fun showMiscs(couponItem: CouponItemVO.Normal) {
        // When score has no text, setTextOrMakeGone hides the score view rather than leaving it
        // empty.
        eventScoreTv.setTextOrMakeGone(couponItem.score)
        updateTimer(couponItem.eventTime)
        // Score and time are dimmed to 40% if any one of the four flags is set; for example, an
        // item that is blocked but not finished is still dimmed.
        if (couponItem.isBlocked || couponItem.isEventFinished || couponItem.isQuoteRemoved || couponItem.isIncompatible) {
            eventScoreTv.alpha = 0.4f
            eventTimeTv.alpha = 0.4f
        } else {
            eventScoreTv.alpha = 1f
            eventTimeTv.alpha = 1f
        }
    }

    private fun showImportantInfo(couponItem: CouponItemVO.Normal) {
        // The branches are checked in priority order, so an item that is both incompatible and
        // blocked shows only the incompatible message.
        when {
            couponItem.isIncompatible -> {
                importantInfoTv.setText(R.string.coupon_item_incompatible)
                if (!importantInfoTv.isVisible) {
                    importantInfoTv.visibility = VISIBLE
                }
            }
            couponItem.isEventFinished || couponItem.isQuoteRemoved -> {
                importantInfoTv.setText(R.string.coupon_item_removed)
                if (!importantInfoTv.isVisible) {
                    importantInfoTv.visibility = VISIBLE
                }
            }
            couponItem.isBlocked -> {
                importantInfoTv.setText(R.string.coupon_item_blocked)
                if (!importantInfoTv.isVisible) {
                    importantInfoTv.visibility = VISIBLE
                }
            }
            else -> {
                if (!importantInfoTv.isGone) {
                    importantInfoTv.visibility = GONE
                }
            }
        }
    }

    private fun showAcceptChangesButton(couponItem: CouponItemVO.Normal) {
        // The accept button appears only when changes need manual acceptance and the item is not
        // overridden, removed or finished.
        if (couponItem.isOverriddenItem || !couponItem.hasChangesToBeAcceptedManually || couponItem.isQuoteRemoved || couponItem.isEventFinished) {
            if (!acceptChangesBtn.isGone) {
                acceptChangesBtn.visibility = GONE
            }
        } else {
            if (!acceptChangesBtn.isVisible) {
                acceptChangesBtn.visibility = VISIBLE
            }
        }
    }

    private fun showRemoveButton(couponItem: CouponItemVO.Normal) {
        if (couponItem.isOverriddenItem) {
            if (!removeItemBtn.isGone) {
                removeItemBtn.visibility = GONE
            }
        } else {
            if (!removeItemBtn.isVisible) {
                removeItemBtn.visibility = VISIBLE
            }
        }
    }

    private fun updateTimer(eventTime: EventTimeState) {
        // Cancelling first keeps two handlers from ever writing to the same text view.
        eventTimerHandler?.cancel()
        when (eventTime) {
            is EventTimeState.Upcoming -> {
                eventTimerHandler = null
                eventTimeTv.text = eventTime.startDate.get(context)
                if (!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = VISIBLE
                }
            }
            is EventTimeState.Live -> {
                // The tick callback captures eventTimeTv, so the handler must be cancelled before
                // it is dropped or it keeps updating this view.
                val handler = EventTimerHandler(
                    clock = clock,
                    vo = eventTime.timer,
                    onTick = { value ->
                        eventTimeTv.text = value
                    }
                )
                // The handler starts at once, even if the view is hidden at this moment;
                // onVisibilityChanged then cancels or restarts it as visibility changes.
                handler.start()
                eventTimerHandler = handler
                if (!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = VISIBLE
                }
            }
            is EventTimeState.NotStarted -> {
                eventTimerHandler = null
                eventTimeTv.text = eventTime.comment.get(context)
                if (!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = VISIBLE
                }
            }
            is EventTimeState.Finished -> {
                eventTimerHandler = null
                eventTimeTv.text = eventTime.comment.get(context)
                if (!eventTimeTv.isVisible) {
                    eventTimeTv.visibility = VISIBLE
                }
            }
            // Empty hides the time view, while the other non-live states show fixed text.
            EventTimeState.Empty -> {
                eventTimerHandler = null
                if (!eventTimeTv.isGone) {
                    eventTimeTv.visibility = GONE
                }
            }
        }
    }

    private fun showDebugInfo(item: CouponItemVO) {
        if (!isDebuggable) return
        val sb = StringBuilder()
        // Produces text such as "ID=12/7" for event 12 and quote 7, then appends ", p=…,
        // flexParam=…" only when a quote parameter exists.
        sb.append("ID=${item.compositeQuoteID.eventId}/${item.compositeQuoteID.quoteId}")

        item.compositeQuoteID.quoteParam?.let {
            sb.append(", ")
            sb.append("p=${it}, flexParam=${item.compositeQuoteID.flexParam}")
        }

        debugInfoTv.text = sb.toString()
    }

    /**
     * Taps are ignored while the bet type is disabled or the item is overridden, matching the rows
     * drawn without a ripple.
     */
    fun setOnItemSelectedListener(listener: (CompositeQuoteID) -> Unit) {
        setOnClickListener {
            if (!state.isBetTypeDisabled && !state.isOverriddenItem) {
                listener.invoke(state.compositeQuoteID)
            }
        }
    }

    /**
     * Uses the same guard as row selection, even though showRemoveButton already hides this button
     * for overridden items.
     */
    fun setOnItemRemovedListener(listener: (CompositeQuoteID) -> Unit) {
        removeItemBtn.setOnClickListener {
            if (!state.isBetTypeDisabled && !state.isOverriddenItem) {
                listener.invoke(state.compositeQuoteID)
            }
        }
    }

    /**
     * No state guard here; whether the user can tap is decided only by the visibility set in
     * showAcceptChangesButton.
     */
    fun setOnChangesAcceptedListener(listener: (CompositeQuoteID) -> Unit) {
        acceptChangesBtn.setOnClickListener {
            listener.invoke(state.compositeQuoteID)
        }
    }

    /**
     * This also fires when an ancestor's visibility changes, and visibility is that changed view's
     * value. The existing Live handler is restarted or paused accordingly, and nothing happens
     * when no handler is held.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }

    /**
     * Cancels the timer and drops it so its tick callback no longer touches this view; a later
     * render with a Live time creates a fresh handler.
     */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
    }

}
