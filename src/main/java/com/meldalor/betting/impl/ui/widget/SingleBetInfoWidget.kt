/*
 * Shows one coupon item in one of three states: a loading shimmer, an error view or the normal bet
 * details. It picks the state from the item's variant and shows exactly one of the three child
 * views. acceptState is the only entry point. It updates the views first and then stores the
 * state. The apply-changes touch listener reads that stored state on each touch to decide whether
 * to pass the event on. Theme colors are resolved once at construction. A debug line of ids is
 * filled in only when the debug config flag is on.
 */
package com.meldalor.betting.impl.ui.widget

import android.view.View

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.commons.ui.vo.SingleBetInfoStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.widget.internal.SingleBetInfoErrorWidget
import com.meldalor.betting.impl.ui.widget.internal.SingleBetInfoLoadingWidget
import com.meldalor.betting.impl.ui.widget.util.ApplyChangesSettingUtil
import com.meldalor.core.api.DebugConfig
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.coupon.commons.ui.util.CouponItemVoUiHelper
import com.meldalor.coupon.commons.ui.vo.CouponItemVO
import com.meldalor.coupon.commons.ui.vo.CouponItemVO.Error
import com.meldalor.coupon.commons.ui.vo.CouponItemVO.Loading
import com.meldalor.coupon.commons.ui.vo.CouponItemVO.Normal
import com.meldalor.coupon.impl.ui.widget.QuoteChangeWidget

class SingleBetInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction, so later changes to the config flag do not affect an existing
     * instance.
     */
    private val isDebuggable = DebugConfig.showBetDebugInfo

    /**
     * Resolved once from the construction context's theme and reused on every acceptState call.
     */
    private val neutralColor = IColorVO.Attribute(R.attr.color_grey_900_80).get(context)
    private val inactiveColor = IColorVO.Attribute(R.attr.color_grey_900_40).get(context)
    private val paramOldColor = IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
    private val paramChangingColor = IColorVO.Attribute(R.attr.color_accent_key_100).get(context)
    private val paramChangingDimmedColor = IColorVO.Attribute(R.attr.color_accent_key_40).get(context)

    private val errorWidget: SingleBetInfoErrorWidget
    private val loadingWidget: SingleBetInfoLoadingWidget
    private val normalStateContainer: ViewGroup

    private val eventNameTv: TextView
    private val quoteContainer: ViewGroup
    private val quoteTv: QuoteChangeWidget
    private val quoteNameTv: TextView
    private val comboFactorIv: ImageView
    private val applyChangesIv: ImageView
    private val importantInfoTv: TextView
    private val debugInfoTv: TextView

    /**
     * The last state passed to acceptState, or null until the first call; the apply-changes touch
     * wrapper reads it.
     */
    private var state: SingleBetInfoStateVO? = null

    init {
        // Inflating with this as the root makes the layout's views children of this widget, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.v_single_bet_info_2, this)

        errorWidget = findViewById(R.id.coupon_error_widget)
        loadingWidget = findViewById(R.id.coupon_loading_widget)
        normalStateContainer = findViewById(R.id.coupon_normal_state_container)

        eventNameTv = normalStateContainer.findViewById(R.id.event_name_tv)
        quoteContainer = normalStateContainer.findViewById(R.id.quote_container)
        quoteTv = quoteContainer.findViewById(R.id.quote_tv)
        quoteNameTv = normalStateContainer.findViewById(R.id.quote_name_tv)
        comboFactorIv = normalStateContainer.findViewById(R.id.combo_factor_iv)
        applyChangesIv = normalStateContainer.findViewById(R.id.apply_changes_iv)
        importantInfoTv = normalStateContainer.findViewById(R.id.important_info)
        debugInfoTv = findViewById(R.id.debug_info_tv)

        applyChangesIv.increaseHitRect(dip(8), normalStateContainer)

        // Visibility is fixed here once; showDebugInfo only fills in the text, and only when the
        // same flag is on.
        if (isDebuggable) debugInfoTv.visibility = View.VISIBLE else debugInfoTv.visibility = View.GONE
    }

    /**
     * Every branch sets all three state views explicitly, so switching from any earlier variant
     * leaves exactly one of them visible.
     */
    fun acceptState(state: SingleBetInfoStateVO) {
        when (val item = state.couponItem) {
            is Loading -> {
                errorWidget.visibility = View.GONE

                // The shimmer is started only here and stopped in the other two branches, so it
                // runs only while the loading view is shown.
                loadingWidget.startShimmer()
                loadingWidget.visibility = View.VISIBLE

                normalStateContainer.visibility = View.GONE
            }
            is Error -> {
                errorWidget.visibility = View.VISIBLE
                errorWidget.acceptState(item.error)

                loadingWidget.visibility = View.GONE
                loadingWidget.stopShimmer()

                normalStateContainer.visibility = View.GONE
            }
            is Normal -> {
                errorWidget.visibility = View.GONE

                loadingWidget.visibility = View.GONE
                loadingWidget.stopShimmer()

                normalStateContainer.visibility = View.VISIBLE

                if (item.isCombo) comboFactorIv.visibility = View.VISIBLE else comboFactorIv.visibility = View.GONE

                showApplyChangesSettingIcon(item)
                showEventName(item)
                showQuoteName(item)
                showQuoteValue(item)
                showImportantInfo(item)
                updateContainerAlpha(item)
            }
        }

        // Runs for every variant, because every CouponItemVO carries a compositeQuoteID.
        showDebugInfo(state.couponItem)

        // Stored after the views are updated; the touch wrapper in setOnApplyChangesTouchListener
        // reads it on each event.
        this.state = state
    }

    /**
     * Passing null clears the listener. The wrapper reads state on each touch, not at
     * registration, so it follows later acceptState calls. When it returns false the event is not
     * consumed.
     */
    fun setOnApplyChangesTouchListener(touchListener: OnTouchListener?) {
        if (touchListener == null) {
            applyChangesIv.setOnTouchListener(null)
        } else {
            applyChangesIv.setOnTouchListener { v, event ->
                val _state = state

                val item = _state?.couponItem

                // Touches are only forwarded while the setting can be changed
                if (item is Normal && !item.isApplyBetChangeSettingDisabled) {
                    touchListener.onTouch(v, event)
                } else {
                    false
                }
            }
        }
    }

    /**
     * When shown, the icon is tinted grey for NONE and accent for any other setting, and drops to
     * 0.4 alpha when the setting is disabled. The quote text gets 12 dip of end padding and its
     * container is pulled 8 dip toward the end. The else branch undoes both, so alternating items
     * do not leave stale spacing.
     */
    private fun showApplyChangesSettingIcon(item: Normal) {
        if (item.shouldShowApplyChangesSetting) {
            applyChangesIv.setImageResource(
                ApplyChangesSettingUtil.getIconForSetting(item.applyChangesSetting)
            )
            applyChangesIv.setColorFilter(
                context.getColorAttr(when (item.applyChangesSetting) {
                    ApplyQuotesChangesType.NONE -> R.attr.color_grey_900_100
                    else -> R.attr.color_accent_key_100
                })
            )
            applyChangesIv.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_500_a40_s_100)

            applyChangesIv.alpha = if (item.isApplyBetChangeSettingDisabled) 0.4f else 1.0f

            applyChangesIv.visibility = View.VISIBLE

            quoteTv.setPaddingRelative(
                quoteTv.paddingStart,
                quoteTv.paddingTop,
                dip(12),
                quoteTv.paddingBottom
            )

            quoteContainer.updateLayoutParams<MarginLayoutParams> {
                marginEnd = dip(-8)
            }
        } else {
            applyChangesIv.visibility = View.GONE

            // End padding is reset to equal the start padding, so a start padding of 10 px also
            // gives 10 px at the end.
            quoteTv.setPaddingRelative(
                quoteTv.paddingStart,
                quoteTv.paddingTop,
                quoteTv.paddingStart,
                quoteTv.paddingBottom
            )

            quoteContainer.updateLayoutParams<MarginLayoutParams> {
                marginEnd = 0
            }
        }
    }

    /**
     * Disabled bet types dim the whole normal container to 0.6. Any other case resets it to fully
     * opaque, so the dimming does not carry over to the next state.
     */
    private fun updateContainerAlpha(item: CouponItemVO) {
        if (item is Normal) {
            normalStateContainer.alpha =
                if (item.isBetTypeDisabled) 0.6f
                else 1.0f
        } else {
            normalStateContainer.alpha = 1.0f
        }
    }

    private fun showEventName(item: Normal) {
        eventNameTv.text = CouponItemVoUiHelper.createEventNameString(
            info = item,
            isCouponMode = false,
            neutralColor = neutralColor,
            inactiveColor = inactiveColor,
            paramNeutralColor = paramChangingColor,
            paramOldColor = paramOldColor,
            paramChangingColor = paramChangingColor,
            paramChangingDimmedColor = paramChangingDimmedColor
        )
    }

    private fun showQuoteName(item: Normal) {
        // Unlike the event name, the neutral color here is the fully opaque grey 900, resolved on
        // each call rather than cached.
        quoteNameTv.text = CouponItemVoUiHelper.createQuoteNameString(
            info = item,
            isCouponMode = false,
            neutralColor = IColorVO.Attribute(R.attr.color_grey_900_100).get(context),
            inactiveColor = inactiveColor,
            paramNeutralColor = paramChangingColor,
            paramOldColor = paramOldColor,
            paramChangingColor = paramChangingColor,
            paramChangingDimmedColor = paramChangingDimmedColor
        )
    }

    private fun showQuoteValue(item: Normal) {
        // The second argument is true when the bet parameter has an unaccepted value.
        quoteTv.showQuote(
            item.quote,
            item.param.unacceptedValue != null,
            item.isBlocked,
            item.isQuoteRemoved,
            item.isBetTypeDisabled,
            item.isIncompatible
        )
        quoteTv.visibility = View.VISIBLE
    }

    private fun showImportantInfo(item: Normal) {
        // The first match wins: a finished or removed item beats blocked, and blocked beats
        // pending manual changes. An item that is both blocked and removed shows the removed text.
        when {
            item.isEventFinished || item.isQuoteRemoved -> {
                importantInfoTv.setText(R.string.coupon_item_removed)
                importantInfoTv.visibility = View.VISIBLE
            }
            item.isBlocked -> {
                importantInfoTv.setText(R.string.coupon_item_blocked)
                importantInfoTv.visibility = View.VISIBLE
            }
            item.hasChangesToBeAcceptedManually -> {
                importantInfoTv.setText(
                    when {
                        // Both quote and param unaccepted gives the combined message, only the
                        // quote gives the coefficient message and only the param gives the param
                        // message. If neither has an unaccepted value, it falls back to the
                        // combined message.
                        item.quote.unacceptedValue != null && item.param.unacceptedValue != null ->
                            R.string.coupon_action_bet_failure_unaccepted_change
                        item.quote.unacceptedValue != null ->
                            R.string.coefficient_has_changed
                        item.param.unacceptedValue != null ->
                            R.string.param_has_changed
                        else ->
                            R.string.coupon_action_bet_failure_unaccepted_change
                    }
                )
                importantInfoTv.visibility = View.VISIBLE
            }
            else -> {
                importantInfoTv.visibility = View.GONE
            }
        }
    }

    /**
     * With eventId 12, quoteId 34 and no quoteParam, this gives "ID=12/34". With a quoteParam, ",
     * p=…, flexParam=…" is appended. When the flag is off, the text is left untouched.
     */
    private fun showDebugInfo(item: CouponItemVO) {
        if (isDebuggable) {
            debugInfoTv.text = buildString {
                append("ID=${item.compositeQuoteID.eventId}/${item.compositeQuoteID.quoteId}")

                item.compositeQuoteID.quoteParam?.let { p ->
                    val flexParam = item.compositeQuoteID.flexParam

                    append(", ")
                    append("p=$p, flexParam=$flexParam")
                }
            }
        }
    }

}
