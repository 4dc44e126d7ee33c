/*
 * Horizontal row of express and system toggles plus a quote display, all driven by acceptState.
 * acceptState sets toggle checks, availability and quote visibility, then stores the state that
 * both click handlers consult. A click reports the matching bet type to the listener unless the
 * stored state forbids picking or that type is already current. Before the first acceptState call
 * the stored state is null, so every click is reported.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting2.ui.widget.internal.QuoteChangeWidget
import com.meldalor.betting2.ui.widget.internal.ToggleWidget
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.ui.vo.diff.QuoteVO

class CouponBetInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val expressBtn: ToggleWidget

    private val systemBtn: ToggleWidget

    private val quoteChangeWidget: QuoteChangeWidget

    private var state: CouponBetInfoStateVO? = null

    /**
     * Starts as a no-op object, so the field is never null and clicks before a listener is set are
     * silently dropped.
     */
    private var onBetTypePickedListener: (BetType) -> Unit = OnBetTypePickedListener

    init {
        // Inflating with this as root attaches the layout's children here; it must precede the
        // findViewById calls below or they would find nothing.
        inflate(context, R.layout.v_coupon_bet_info, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        expressBtn = findViewById(R.id.express_btn)
        systemBtn = findViewById(R.id.system_btn)
        quoteChangeWidget = findViewById(R.id.quote_tv)

        expressBtn.setOnClickListener {
            // Copied to a local val so the mutable property can be smart-cast after the null
            // check.
            val stateValue = state
            if (
                stateValue != null &&
                (
                        // нельзя изменить тип
                        !stateValue.isBetTypePickingAvailable
                                // уже выбран
                                || stateValue.currentBetType is BetType.Express
                        )
            ) {
                return@setOnClickListener
            } else {
                onBetTypePickedListener.invoke(BetType.Express)
            }
        }

        systemBtn.setOnClickListener {
            val stateValue = state
            if (
                stateValue != null &&
                (
                        // нельзя изменить тип
                        !stateValue.isBetTypePickingAvailable
                                // уже выбран
                                || stateValue.currentBetType is BetType.System
                        )
            ) {
                return@setOnClickListener
            } else {
                // System is always requested with 2, e.g. clicking while Express is current and
                // picking is available emits BetType.System(2).
                onBetTypePickedListener.invoke(BetType.System(2))
            }
        }
    }

    fun setOnBetTypePickedListener(listener: (BetType) -> Unit) {
        onBetTypePickedListener = listener
    }

    fun acceptState(state: CouponBetInfoStateVO) {
        expressBtn.setIsChecked(state.currentBetType is BetType.Express)
        // If currentBetType is neither Express nor System, both toggles end up unchecked.
        systemBtn.setIsChecked(state.currentBetType is BetType.System)

        expressBtn.setIsAvailable(state.isBetTypePickingAvailable)
        systemBtn.setIsAvailable(state.isBetTypePickingAvailable)

        showQuoteValue(state.aggregateQuote)

        // Stored last, so the click handlers only read a state the views already reflect.
        this.state = state
    }

    private fun showQuoteValue(state: QuoteVO?) {
        if (state == null) {
            // Visibility is set only when it actually differs, skipping redundant setVisibility
            // calls.
            if (!quoteChangeWidget.isGone) {
                quoteChangeWidget.setVisibility(View.GONE)
            }
        } else {
            // The aggregate quote is always shown as neither blocked nor removed.
            quoteChangeWidget.showQuote(state, isBlocked =  false, isRemoved = false)
            if (!quoteChangeWidget.isVisible) {
                quoteChangeWidget.setVisibility(View.VISIBLE)
            }
        }
    }
}
