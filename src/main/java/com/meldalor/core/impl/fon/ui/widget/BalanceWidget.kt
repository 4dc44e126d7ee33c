/*
 * Shows a money balance with an optional deposit control and a row of optional hold and bonus
 * balances. setViewObject only stores the BalanceVO. afterPropsSet must come after it, because
 * that is where the stored values are read and applied to the inflated views. Each visibility
 * change first checks the view's current state, so a view already in the target state is left
 * alone.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.R
import com.google.android.material.textview.MaterialTextView

internal class BalanceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * If setViewObject was never called, afterPropsSet and the click listener it installs throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObject: BalanceVO

    private val monetaryBalanceTv: MaterialTextView
    private val depositButtonDivider: View
    private val depositButton: View
    private val additionalBalanceContainer: LinearLayout
    private val additionalBalanceDivider: View
    private val holdBalanceContainer: LinearLayout
    private val holdBalanceTv: MaterialTextView
    private val bonusBalanceContainer: LinearLayout
    private val bonusBalanceTv: MaterialTextView

    /**
     * May be null, in which case clicks do nothing. It is read at click time, so a listener set
     * after afterPropsSet still works.
     */
    private var clickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.v_monetary_balance_widget, this)

        monetaryBalanceTv = requireViewById(R.id.monetary_balance_tv)
        depositButtonDivider = requireViewById(R.id.deposit_button_divider)
        depositButton = requireViewById(R.id.deposit_iv)
        additionalBalanceContainer = requireViewById(R.id.additional_balance_container)
        additionalBalanceDivider = requireViewById(R.id.additional_balance_divider)
        holdBalanceContainer = requireViewById(R.id.hold_balance_container)
        holdBalanceTv = requireViewById(R.id.hold_balance_tv)
        bonusBalanceContainer = requireViewById(R.id.bonus_balance_container)
        bonusBalanceTv = requireViewById(R.id.bonus_balance_tv)
    }

    fun setViewObject(viewObject: BalanceVO) {
        this.viewObject = viewObject
    }

    fun setBalanceClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }

    fun afterPropsSet() {
        // The whole widget is clickable, but the listener only runs while the BalanceVO stored at
        // click time has the deposit control visible.
        setOnClickListener {
            if (viewObject.isDepositButtonVisible) {
                clickListener?.invoke()
            }
        }
        monetaryBalanceTv.setText(viewObject.monetaryBalance)

        // The divider and the deposit button use the same flag, so they always appear or disappear
        // together.
        if (viewObject.isDepositButtonVisible) {
            if (!depositButtonDivider.isVisible) depositButtonDivider.visible()
        } else {
            if (!depositButtonDivider.isGone) depositButtonDivider.gone()
        }

        if (viewObject.isDepositButtonVisible) {
            if (!depositButton.isVisible) depositButton.visible()
        } else {
            if (!depositButton.isGone) depositButton.gone()
        }

        updateAdditionalBalance(
            holdBalance = viewObject.holdBalance,
            bonusBalance = viewObject.bonusBalance
        )
    }

    private fun updateAdditionalBalance(
        holdBalance: IStringVO?,
        bonusBalance: IStringVO?
    ) {
        // For example, hold set and bonus null gives: container visible, divider gone, hold row
        // visible, bonus row gone. The divider only shows when both balances are set, since it
        // separates the two rows.
        if (holdBalance != null || bonusBalance != null) {
            if (!additionalBalanceContainer.isVisible) additionalBalanceContainer.visible()

            if (holdBalance != null && bonusBalance != null) {
                if (!additionalBalanceDivider.isVisible) additionalBalanceDivider.visible()
            } else {
                if (!additionalBalanceDivider.isGone) additionalBalanceDivider.gone()
            }

            if (holdBalance != null) {
                if (!holdBalanceContainer.isVisible) holdBalanceContainer.visible()
            } else {
                if (!holdBalanceContainer.isGone) holdBalanceContainer.gone()
            }
            // The text is applied from the same nullable value that decided the row's visibility.
            holdBalanceTv.setTextOrMakeGone(holdBalance)

            if (bonusBalance != null) {
                if (!bonusBalanceContainer.isVisible) bonusBalanceContainer.visible()
            } else {
                if (!bonusBalanceContainer.isGone) bonusBalanceContainer.gone()
            }
            bonusBalanceTv.setTextOrMakeGone(bonusBalance)
        } else {
            // When both balances are null, the inner rows keep whatever state they had. Hiding the
            // container is enough to hide them.
            if (!additionalBalanceContainer.isGone) additionalBalanceContainer.gone()
            if (!additionalBalanceDivider.isGone) additionalBalanceDivider.gone()
        }
    }
}
