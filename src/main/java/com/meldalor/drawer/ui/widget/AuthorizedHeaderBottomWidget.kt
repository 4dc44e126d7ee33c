/*
 * Builds the lower part of the signed-in drawer header from an inflated layout: a deposit widget,
 * a withdrawal button and two info rows. Taps go to replaceable lambda properties, acceptState
 * pushes a DrawerHeaderState.Authorized into the children, and the deposit widget's state callback
 * resizes both buttons in their flexbox parent.
 */
package com.meldalor.drawer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.drawer.ui.data.DrawerHeaderState
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton

class AuthorizedHeaderBottomWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val depositWidget: DepositWidget
    private val withdrawalButton: MaterialButton
    private val bonusInfoView: HeaderGeneralInfoWidget
    private val inGameInfoView: HeaderGeneralInfoWidget

    /**
     * Click handlers read these properties at tap time, so reassigning them after init takes
     * effect without re-registering.
     */
    var onDepositClickListener: () -> Unit = {}
    var onWithdrawalClickListener: () -> Unit = {}
    var onBonusInfoClickListener: () -> Unit = {}
    var onInGameClickListener: () -> Unit = {}

    init {
        // Must run before the findViewById calls below, which look up its children.
        LayoutInflater.from(context).inflate(R.layout.v_auth_header_bottom, this, true)
        orientation = VERTICAL

        depositWidget = findViewById(R.id.deposit_button)
        withdrawalButton = findViewById(R.id.withdrawal_button)
        inGameInfoView = findViewById(R.id.in_game_info)
        bonusInfoView = findViewById(R.id.bonus_info)

        depositWidget.setOnClickListener { onDepositClickListener.invoke() }
        withdrawalButton.setOnClickListener { onWithdrawalClickListener.invoke() }
        bonusInfoView.setOnClickListener { onBonusInfoClickListener.invoke() }
        inGameInfoView.setOnClickListener { onInGameClickListener.invoke() }
        depositWidget.setOnStateChangedListener(::onDepositWidgetStateChanged)
    }

    fun acceptState(viewObject: DrawerHeaderState.Authorized) {
        depositWidget.acceptState(viewObject.balance)
        inGameInfoView.acceptState(viewObject.inGameInfo)
        bonusInfoView.acceptState(viewObject.bonusInfo)
    }

    /**
     * The casts require both buttons to sit directly in a FlexboxLayout; another parent throws
     * ClassCastException.
     */
    private fun onDepositWidgetStateChanged(isBonusBalanceShown: Boolean) {
        if (isBonusBalanceShown) {
            (depositWidget.layoutParams as FlexboxLayout.LayoutParams).apply {
                // 1f is a basis of 100% of the parent, so with bonus balance shown each button
                // fills its own line and they stack; setting the params back requests a new
                // layout.
                flexBasisPercent = 1f
                depositWidget.layoutParams = this
            }

            (withdrawalButton.layoutParams as FlexboxLayout.LayoutParams).apply {
                flexBasisPercent = 1f
                withdrawalButton.layoutParams = this
            }
        } else {
            (depositWidget.layoutParams as FlexboxLayout.LayoutParams).apply {
                // -1f clears the percentage basis, so each button returns to its own measured
                // width and both can share one row.
                flexBasisPercent = -1f
                depositWidget.layoutParams = this
            }

            (withdrawalButton.layoutParams as FlexboxLayout.LayoutParams).apply {
                flexBasisPercent = -1f
                withdrawalButton.layoutParams = this
            }
        }
    }
}
