/*
 * Shows a monetary balance and, only when both a bonus balance and a monetary fraction are
 * present, also shows a bonus balance and a ratio bar split between two fraction views. Each
 * acceptState call fills the views and shows or hides the bonus section and the ratio bar
 * together. The listener is called only when the bonus section switches between shown and hidden.
 */
package com.meldalor.drawer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams

import com.meldalor.R
import com.meldalor.android.extension.ui.clipWithRoundedRectangle
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.util.extensions.setText
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.drawer.ui.vo.BalanceState

/**
 * Shows the monetary balance and, when available, the bonus balance with their ratio
 */
class DepositWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last state reported to the listener. Because it starts false, a first state
     * without bonus data reports nothing, while a first state with bonus data reports true.
     */
    private var isBonusBalanceShown = false

    /**
     * This is lateinit, so calling it before setOnStateChangedListener throws
     * UninitializedPropertyAccessException. That happens on the first acceptState that shows the
     * bonus section, so the listener must be set before that call.
     */
    private lateinit var onStateChangedListener: (Boolean) -> Unit

    private val balanceRatioContainer: LinearLayout
    private val monetaryBalanceContainer: ViewGroup
    private val monetaryBalanceLabelTv: TextView
    private val monetaryBalanceValueTv: TextView
    private val monetaryBalanceFractionView: View
    private val bonusBalanceContainer: ViewGroup
    private val bonusBalanceLabelTv: TextView
    private val bonusBalanceValueTv: TextView
    private val bonusBalanceFractionView: View

    init {
        // Attaching to this widget makes the inflated views its children, so the findViewById
        // calls below must come after this inflate.
        LayoutInflater.from(context).inflate(R.layout.v_deposit, this, true)
        orientation = HORIZONTAL
        clipWithRoundedRectangle(4)
        balanceRatioContainer = findViewById(R.id.balance_ratio_container)
        monetaryBalanceContainer = findViewById(R.id.monetary_balance_container)
        monetaryBalanceLabelTv = findViewById(R.id.monetary_balance_label_tv)
        monetaryBalanceValueTv = findViewById(R.id.monetary_balance_value_tv)
        monetaryBalanceFractionView = findViewById(R.id.monetary_balance_fraction_view)
        bonusBalanceContainer = findViewById(R.id.bonus_balance_container)
        bonusBalanceLabelTv = findViewById(R.id.bonus_balance_label_tv)
        bonusBalanceValueTv = findViewById(R.id.bonus_balance_value_tv)
        bonusBalanceFractionView = findViewById(R.id.bonus_balance_fraction_view)
    }

    fun acceptState(balance: BalanceState) {
        monetaryBalanceValueTv.setText(balance.monetaryBalance)
        // Both values are required: a bonus balance that arrives without a fraction falls through
        // to the hidden branch.
        if (balance.bonusBalance != null && balance.monetaryBalanceFaction != null) {
            monetaryBalanceLabelTv.setText(R.string.monetary_balance)
            balanceRatioContainer.also {
                if (it.isVisible.not()) it.visibility = View.VISIBLE
            }
            bonusBalanceContainer.also {
                if (it.isVisible.not()) it.visibility = View.VISIBLE
            }
            bonusBalanceValueTv.setText(balance.bonusBalance)
            // The two weights always sum to 1, for example a fraction of 0.3 gives the monetary
            // view 0.3 and the bonus view 0.7 of the bar.
            monetaryBalanceFractionView.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = balance.monetaryBalanceFaction
            }
            bonusBalanceFractionView.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = 1 - balance.monetaryBalanceFaction
            }
            notifyOnStateChangedIfNecessary(shouldShowBonusBalance = true)
        } else {
            // This branch only swaps the label and hides the views. The bonus text and the weights
            // keep their last values until bonus data arrives again.
            monetaryBalanceLabelTv.setText(R.string.action_pay_short)
            balanceRatioContainer.also {
                if (it.isGone.not()) it.visibility = View.GONE
            }
            bonusBalanceContainer.also {
                if (it.isGone.not()) it.visibility = View.GONE
            }
            notifyOnStateChangedIfNecessary(shouldShowBonusBalance = false)
        }
    }

    fun setOnStateChangedListener(onStateChangedListener: (Boolean) -> Unit) {
        this.onStateChangedListener = onStateChangedListener
    }

    private fun notifyOnStateChangedIfNecessary(shouldShowBonusBalance: Boolean) {
        // The listener fires only when the state changes. For example, states true, true, false
        // report true and then false.
        if (isBonusBalanceShown != shouldShowBonusBalance) {
            onStateChangedListener(shouldShowBonusBalance)
            isBonusBalanceShown = shouldShowBonusBalance
        }
    }
}
