/*
 * A coupon list row view that inflates its own layout, clips itself to rounded corners and redraws
 * every child from one CouponItemVO. Callers store an item with acceptState, and a clock with
 * setClock before any live event is shown, then call render. render pushes that item through a
 * fixed run of private show methods that set text, colors, backgrounds and visibility. The only
 * running resource is the EventTimerHandler built in updateTimer: it is cancelled on every render,
 * in releaseResources and whenever the view stops being visible, and started again when it becomes
 * visible. The click listeners read the stored item at click time.
 */
package com.meldalor.coupon.ui.widget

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

import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.android.extension.blendWith
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.ui.widget.internal.QuoteChangeWidget
import com.meldalor.betting2.ui.widget.internal.carousel.helper.BackgroundCreator
import com.meldalor.core.ui.timer.EventTimerHandler
import com.meldalor.coupon.ui.internal.util.CouponItemVoUiHelper2
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.utils.DisciplineUtils
import com.meldalor.utils.setTextOrMakeGone

import org.jetbrains.anko.backgroundColor

class CouponItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read once per instance; it decides both the debug row's visibility in init and whether
     * showDebugInfo does anything.
     */
    private val isDebuggable = DebugConfig.showBetDebugInfo

    private val eventNameTv: TextView
    private val eventScoreTv: TextView
    private val eventTimeTv: TextView
    private val quoteTv: QuoteChangeWidget
    private val quoteNameTv: TextView

    private val importantInfoTv: TextView
    private val removeItemBtn: View
    private val acceptChangesBtn: Button

    private val disciplineIconIv: ImageView
    private val debugInfoTv: TextView

    /**
     * lateinit, so render or any click listener firing before acceptState throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: CouponItemVO
    /**
     * Non-null only while the last rendered item was Live; Upcoming and Empty reset it to null.
     */
    private var eventTimerHandler: EventTimerHandler? = null
    /**
     * Only read when a Live event builds its timer handler, so it must be set before such an item
     * is rendered.
     */
    private lateinit var clock: IClock

    /**
     * Theme colors resolved once at construction and handed to the text helpers; changingColor
     * fills both of the helper's last two color slots.
     */
    private val neutralColor = ColorVO.Attribute(R.attr.color_900).get(context)
    private val inactiveColor = ColorVO.Attribute(R.attr.color_900_a40).get(context)
    private val changingColor = ColorVO.Attribute(R.attr.color_blue).get(context)

    init {
        LinearLayout.inflate(context, R.layout.vh_coupon_item_3, this)
        orientation = VERTICAL

        // Clipping to the outline keeps children and the ripple inside the same 4dp rounded
        // rectangle that the background drawables use.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Built from the view's current size on each call, so the rounding follows any
                // resize.
                outline.setRoundRect(0, 0, view.width, view.height, dip(4).toFloat())
            }
        }

        eventNameTv = findViewById(R.id.event_name_tv)
        eventScoreTv = findViewById(R.id.event_score_tv)
        eventTimeTv = findViewById(R.id.event_time_tv)
        quoteTv = findViewById(R.id.quote_tv)
        quoteNameTv = findViewById(R.id.quote_name_tv)

        importantInfoTv = findViewById(R.id.important_info)
        removeItemBtn = findViewById(R.id.remove_coupon_item_btn)
        acceptChangesBtn = findViewById(R.id.accept_changes_btn)

        disciplineIconIv = findViewById(R.id.discipline_icon_iv)
        debugInfoTv = findViewById(R.id.debug_info_tv)
        // Non-debug rows keep the debug line gone for their whole life, because showDebugInfo
        // returns early for them.
        debugInfoTv.apply {
            if (isDebuggable) {
                if (!isVisible) visibility = VISIBLE
            } else {
                if (!isGone) visibility = GONE
            }
        }
    }

    fun setClock(clock: IClock) {
        this.clock = clock
    }

    fun acceptState(state: CouponItemVO) {
        this.state = state
    }

    /**
     * Every step reads the same stored item; calling render again after a new acceptState redraws
     * everything, including replacing the timer.
     */
    fun render() {
        showDisciplineIcon(this.state)
        showBackground(this.state)
        showEventName(this.state)
        showQuoteName(this.state)
        showQuoteValue(this.state)
        showMiscs(this.state)
        showImportantInfo(this.state)
        showAcceptChangesButton(this.state)
        showDebugInfo(this.state)
    }

    private fun showDisciplineIcon(couponItem: CouponItemVO) {
        val disciplineIcon =
            DisciplineUtils.icon(
                couponItem.disciplineID,
                36,
                DisciplineUtils.commonColor(couponItem.disciplineID)
            )

        disciplineIconIv.setImageResource(disciplineIcon.res)
        // Falls back to color_900 when the discipline icon carries no tint of its own.
        disciplineIconIv.setColorFilter(
            disciplineIcon.tint?.get(context) ?: ColorVO.Attribute(R.attr.color_900).get(context)
        )
    }

    private fun showBackground(couponItem: CouponItemVO) {
        // Anything other than true, such as false or null, takes the unselected branch.
        if (couponItem.isSelected == true) {
            // Selected rows get a blended remove-button color and a color_700_a10 fill; unselected
            // rows get plain color_500_a20_base and a color_100 fill. Both use the same
            // color_500_a40 second color and 4dp radius.
            removeItemBtn.backgroundColor =
                blendWith(
                    ColorVO.Attribute(R.attr.color_500_a20_base)
                        .get(context),
                    ColorVO.Attribute(R.attr.color_500_a20).get(context)
                )
            val restorePopUpBtnRipple = ColorStateList.valueOf(
                ColorVO.Attribute(R.attr.color_ripple).get(context)
            )
            val bg = BackgroundCreator.createBackground(
                context,
                ColorVO.Attribute(R.attr.color_700_a10),
                ColorVO.Attribute(R.attr.color_500_a40),
                dip(4).toFloat()
            )
            // With a null mask the ripple is bounded by the content layer, the rounded background.
            background = RippleDrawable(restorePopUpBtnRipple, bg, null)
        } else {
            removeItemBtn.backgroundColor =
                ColorVO.Attribute(R.attr.color_500_a20_base)
                    .get(context)
            val restorePopUpBtnRipple = ColorStateList.valueOf(
                ColorVO.Attribute(R.attr.color_ripple).get(context)
            )
            val bg = BackgroundCreator.createBackground(
                context,
                ColorVO.Attribute(R.attr.color_100),
                ColorVO.Attribute(R.attr.color_500_a40),
                dip(4).toFloat()
            )
            background = RippleDrawable(restorePopUpBtnRipple, bg, null)
        }
    }

    private fun showEventName(couponItem: CouponItemVO) {
        eventNameTv.text = CouponItemVoUiHelper2.createEventNameString(
            couponItem,
            neutralColor,
            inactiveColor,
            changingColor,
            changingColor
        )
    }

    private fun showQuoteName(couponItem: CouponItemVO) {
        quoteNameTv.text = CouponItemVoUiHelper2.createQuoteNameString(
            couponItem,
            neutralColor,
            inactiveColor,
            changingColor,
            changingColor
        )
    }

    private fun showQuoteValue(couponItem: CouponItemVO) {
        // A removed quote or finished event hides the quote entirely; otherwise it is shown with
        // its blocked flag.
        if (couponItem.isQuoteRemoved || couponItem.isEventFinished) {
            quoteTv.apply {
                if (!isGone) visibility = GONE
            }
        } else {
            quoteTv.showQuote(
                couponItem.quote,
                couponItem.isBlocked,
                couponItem.isQuoteRemoved
            )
            quoteTv.apply {
                if (!isVisible) visibility = VISIBLE
            }
        }
    }

    private fun showMiscs(couponItem: CouponItemVO) {
        eventScoreTv.setTextOrMakeGone(couponItem.score)
        updateTimer(couponItem.eventTime)
    }

    /**
     * Removed or finished takes precedence over blocked: an item that is both finished and blocked
     * shows coupon_item_removed.
     */
    private fun showImportantInfo(couponItem: CouponItemVO) {
        if (couponItem.isEventFinished || couponItem.isQuoteRemoved) {
            importantInfoTv.setText(R.string.coupon_item_removed)
            importantInfoTv.apply {
                if (!isVisible) visibility = VISIBLE
            }
        } else if (couponItem.isBlocked) {
            importantInfoTv.setText(R.string.coupon_item_blocked)
            importantInfoTv.apply {
                if (!isVisible) visibility = VISIBLE
            }
        } else {
            importantInfoTv.apply {
                if (!isGone) visibility = GONE
            }
        }
    }

    private fun showAcceptChangesButton(couponItem: CouponItemVO) {
        acceptChangesBtn.apply {

            // Shown only while a manual acceptance is pending and the item still exists; a removed
            // quote or finished event hides the button even with pending changes.
            if (couponItem.hasChangesToBeAcceptedManually &&
                !couponItem.isQuoteRemoved &&
                !couponItem.isEventFinished
            ) {

                if (!isVisible) visibility = VISIBLE
            } else {

                if (!isGone) visibility = GONE
            }
        }
    }

    private fun updateTimer(eventTime: EventTime) {

        // Cancelling first stops a handler from an earlier render from writing stale times into
        // eventTimeTv.
        eventTimerHandler?.cancel()

        when (eventTime) {
            is EventTime.Upcoming -> {
                eventTimerHandler = null

                eventTimeTv.setText(eventTime.startDate.get(context))
                eventTimeTv.apply {
                    if (!isVisible) visibility = VISIBLE
                }
            }

            is EventTime.Live -> {
                val timer = eventTime.timer
                // Captured as a local so the callback writes into this row's time view.
                val timerView = eventTimeTv

                eventTimerHandler = EventTimerHandler(
                    clock,
                    timer,
                    { formattedTime -> timerView.text = formattedTime }
                )

                // Starts right away; onVisibilityChanged may call start again on the same handler
                // later.
                eventTimerHandler?.start()

                eventTimeTv.apply {
                    if (!isVisible) visibility = VISIBLE
                }
            }
            // No time to show, so the row hides the time field and keeps no handler.
            EventTime.Empty -> {
                eventTimerHandler = null

                eventTimeTv.apply {
                    if (!isGone) visibility = GONE
                }
            }
        }
    }

    private fun showDebugInfo(item: CouponItemVO) {
        // Debug text is only built when the row was created with debug info enabled.
        if (!isDebuggable) return

        debugInfoTv.apply {
            val stringBuilder = StringBuilder()

            stringBuilder.apply {

                // For eventId 12 and quoteId 34 with quoteParam 1.5 this yields "ID=12/34, p=1.5,
                // flexParam=…"; without quoteParam only "ID=12/34" is shown, and flexParam is
                // skipped too.
                append("ID=" + item.compositeQuoteID.eventId + "/" + item.compositeQuoteID.quoteId)

                item.compositeQuoteID.quoteParam?.let { quoteParam ->
                    append(", ")
                    append("p=" + quoteParam + ", flexParam=" + item.compositeQuoteID.flexParam)
                }
            }
            text = stringBuilder.toString()
        }
    }

    /**
     * The id is read from state when clicked, not when registered, so the listener always reports
     * the most recently accepted item.
     */
    fun setOnItemSelectedListener(listener: (couponItemId: CompositeQuoteID) -> Unit) {
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val id = state.compositeQuoteID
                listener(id)
            }
        })
    }

    /**
     * Clicks on the remove button go here rather than to the whole-row listener.
     */
    fun setOnItemRemovedListener(listener: (couponItemId: CompositeQuoteID) -> Unit) {
        removeItemBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val id = state.compositeQuoteID
                listener(id)
            }
        })
    }

    fun setOnChangesAcceptedListener(listener: (couponItemId: CompositeQuoteID) -> Unit) {
        acceptChangesBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val id = state.compositeQuoteID
                listener(id)
            }
        })
    }

    /**
     * After this the handler is gone, so visibility changes can no longer restart it until a later
     * render with a Live event.
     */
    fun releaseResources() {
        eventTimerHandler?.cancel()
        eventTimerHandler = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Fires for this view's or an ancestor's visibility change; VISIBLE restarts the current
        // handler, INVISIBLE or GONE cancels it.
        if (visibility == VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }
}
