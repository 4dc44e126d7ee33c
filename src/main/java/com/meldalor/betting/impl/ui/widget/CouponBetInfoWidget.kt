/*
 * A vertical widget for picking between an express and a system bet, showing the aggregate quote
 * and an icon for the apply-changes setting. acceptState draws a CouponBetInfoStateVO into these
 * views and then stores it. The toggle click listeners and the icon's touch wrapper read that
 * stored state later to decide whether to pass an event on. Until acceptState is first called,
 * every toggle click is forwarded and every icon touch goes to the supplied listener.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.view.updateLayoutParams
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.commons.ui.vo.CouponBetInfoStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.widget.internal.ToggleWidget
import com.meldalor.betting.impl.ui.widget.util.ApplyChangesSettingUtil
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.commons.ui.vo.diff.QuoteVO
import com.meldalor.coupon.impl.ui.widget.QuoteChangeWidget

class CouponBetInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starts as a no-op, so clicks before setOnBetTypePickedListener is called do nothing.
     */
    private var onBetTypePickedListener: (BetType) -> Unit = {}

    private val expressBtn: ToggleWidget
    private val systemBtn: ToggleWidget

    private val quoteContainer: ViewGroup
    private val quoteChangeWidget: QuoteChangeWidget
    private val applyChangesIv: ImageView

    /**
     * Last state passed to acceptState, or null before the first call; read by the click and touch
     * handlers, never by the drawing code.
     */
    private var state: CouponBetInfoStateVO? = null

    init {
        View.inflate(context, R.layout.v_coupon_bet_info, this)
        orientation = VERTICAL


        expressBtn = findViewById(R.id.express_btn)
        systemBtn = findViewById(R.id.system_btn)

        quoteContainer = findViewById(R.id.quote_container)
        quoteChangeWidget = quoteContainer.findViewById(R.id.quote_tv)
        applyChangesIv = findViewById(R.id.apply_changes_iv)


        // Picking is allowed until a state has been received
        expressBtn.setOnClickListener {
            // Copied to a local so the null check and the property reads below use one snapshot
            // and smart-cast.
            val currentState = state
            // If the current type is already Express, the click is ignored, so tapping the checked
            // toggle does not fire the listener again; a disabled type or unavailable picking also
            // blocks it.
            if (currentState == null ||
                (currentState.isBetTypePickingAvailable && currentState.currentBetType !is BetType.Express && !currentState.isBetTypeDisabled)
            ) {
                onBetTypePickedListener.invoke(BetType.Express)
            }
        }

        systemBtn.setOnClickListener {
            val currentState = state
            if (currentState == null ||
                (currentState.isBetTypePickingAvailable && currentState.currentBetType !is BetType.System && !currentState.isBetTypeDisabled)
            ) {
                // The picked system type is always built with the value 2, whatever the current
                // state holds.
                onBetTypePickedListener.invoke(BetType.System(2))
            }
        }
    }

    fun setOnBetTypePickedListener(listener: (BetType) -> Unit) {
        onBetTypePickedListener = listener
    }

    fun acceptState(state: CouponBetInfoStateVO) {
        expressBtn.label = IStringVO.Resource(R.string.coupon_item_bet_type_combo).get(context)
        systemBtn.label = IStringVO.Resource(R.string.coupon_item_bet_type_system).get(context)

        // If the current type is neither Express nor System, neither toggle is checked.
        expressBtn.setIsChecked(state.currentBetType is BetType.Express)
        systemBtn.setIsChecked(state.currentBetType is BetType.System)

        // isBetTypeDisabled wins over isBetTypePickingAvailable: with both true, both toggles are
        // still unavailable.
        if (state.isBetTypeDisabled) {
            expressBtn.setIsAvailable(false)
            systemBtn.setIsAvailable(false)
        } else {
            expressBtn.setIsAvailable(state.isBetTypePickingAvailable)
            systemBtn.setIsAvailable(state.isBetTypePickingAvailable)
        }

        showQuoteValue(state.aggregateQuote, state.isBetTypeDisabled)

        showApplyChangesSettingIcon(state)

        // Stored only after every view is updated, so the handlers never see a state that is not
        // yet drawn.
        this.state = state
    }

    fun setOnApplyChangesTouchListener(touchListener: OnTouchListener?) {
        if (touchListener == null) {
            applyChangesIv.setOnTouchListener(null)
        } else {
            // Passing null clears the listener; otherwise the wrapper returns false while the
            // setting is disabled, leaving the event unconsumed and skipping touchListener. A null
            // state counts as enabled.
            applyChangesIv.setOnTouchListener { v, event ->
                if (state?.isApplyBetChangeSettingDisabled == true) {
                    false
                } else {
                    touchListener.onTouch(v, event)
                }
            }
        }
    }

    /**
     * A null quote hides the widget. Otherwise only the fifth flag of showQuote is set, from
     * isDisabled, and the other four are false.
     */
    private fun showQuoteValue(state: QuoteVO?, isDisabled: Boolean) {
            if (state == null) {
                quoteChangeWidget.visibility = View.GONE
            } else {
                quoteChangeWidget.showQuote(state, false, false, false, isDisabled, false)

                quoteChangeWidget.visibility = View.VISIBLE
            }
    }

    /**
     * When shown, the icon is tinted grey for NONE and accent for any other setting, and drawn at
     * 0.4 alpha while disabled. It stays visible, but the touch wrapper ignores it.
     */
    private fun showApplyChangesSettingIcon(state: CouponBetInfoStateVO) {
        if (state.shouldShowApplyChangesSetting) {
            applyChangesIv.setImageResource(ApplyChangesSettingUtil.getIconForSetting(state.applyChangesSetting))
            applyChangesIv.setColorFilter(
                this.context.getColorAttr(
                    when (state.applyChangesSetting) {
                        ApplyQuotesChangesType.NONE -> R.attr.color_grey_900_100
                        else -> R.attr.color_accent_key_100
                    }
                )
            )
            applyChangesIv.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_500_a40_s_100)
            applyChangesIv.alpha = if (state.isApplyBetChangeSettingDisabled) 0.4f else 1f
            applyChangesIv.visibility = View.VISIBLE

            // With the icon visible, the quote gets a fixed 16dp end padding and its container a
            // -12dp end margin, so the container reaches 12dp past its end edge.
            quoteChangeWidget.setPaddingRelative(
                quoteChangeWidget.paddingStart,
                quoteChangeWidget.paddingTop,
                dip(16),
                quoteChangeWidget.paddingBottom
            )

            quoteContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = dip(-12)
            }
        } else {
            applyChangesIv.visibility = View.GONE

            // Without the icon, the end padding is set equal to the start padding and the margin
            // is reset to 0, so moving between the two branches never piles up offsets.
            quoteChangeWidget.setPaddingRelative(
                quoteChangeWidget.paddingStart,
                quoteChangeWidget.paddingTop,
                quoteChangeWidget.paddingStart,
                quoteChangeWidget.paddingBottom
            )

            quoteContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = 0
            }
        }
    }
}
