/*
 * Renders the drawer header for a zero balance. acceptState takes a BalanceState.Data.ZeroBalance.
 * It first shows or hides the four secondary balance rows and sets their spacing, then picks which
 * balance button to show for the Full or Short variant. Click callbacks are kept in fields and
 * read only when a click happens, so they can be set before or after state arrives. The margin
 * code casts layout params to FlexboxLayout.LayoutParams, so the rows and the hold button must sit
 * in a FlexboxLayout.
 */
package com.meldalor.drawer.impl.ui.widget.drawerheadertop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.solrerix.ui.core.common.ext.dip
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.gone as makeGone
import com.solrerix.ui.core.common.ext.visible as makeVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.uikit.widgets.buttons.RightDividerButtonWidget
import com.meldalor.core.uikit.widgets.buttons.RightDividerTitleButtonWidget
import com.meldalor.drawer.impl.R
import com.meldalor.drawer.impl.ui.data.BalanceState
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView

internal class DrawerHeaderZeroBalanceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    // The layout must be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.v_drawer_header_zero_balance, this, true)
    }

    private val balanceButton: RightDividerButtonWidget = findViewById(R.id.balance_btn)
    private val balanceWithHoldButton: RightDividerTitleButtonWidget =
        findViewById(R.id.balance_with_hold_btn)
    private val totalBetsProfitContainer: LinearLayout =
        findViewById(R.id.total_bets_profit_container)
    private val totalBetsProfitValue: MaterialTextView =
        findViewById(R.id.total_bets_profit_value)
    private val fundsInGameContainer: LinearLayout = findViewById(R.id.funds_in_game_container)
    private val fundsInGameValue: MaterialTextView = findViewById(R.id.funds_in_game_value)
    private val balanceBonusContainer: LinearLayout = findViewById(R.id.balance_bonus_container)
    private val balanceBonusValue: MaterialTextView = findViewById(R.id.balance_bonus_value)
    private val bonusFundsInGameContainer: LinearLayout =
        findViewById(R.id.bonus_funds_in_game_container)
    private val bonusFundsInGameValue: MaterialTextView =
        findViewById(R.id.bonus_funds_in_game_value)

    /**
     * These are kept as fields instead of being attached directly, so a callback replaced later is
     * picked up by listeners already set in acceptState; null means clicks do nothing.
     */
    private var balanceButtonCallback: (() -> Unit)? = null
    private var totalBetsProfitCallback: (() -> Unit)? = null

    fun setBalanceClickCallback(callback: (() -> Unit)?) {
        balanceButtonCallback = callback
    }

    fun setTotalBetsProfitCallback(callback: (() -> Unit)?) {
        totalBetsProfitCallback = callback
    }

    /**
     * Each call sets visibility for both buttons in every branch, so no view keeps state from a
     * previous variant.
     */
    fun acceptState(balanceState: BalanceState.Data.ZeroBalance) {
        updateAdditionalBalancesState(balanceState)
        when (balanceState) {
            is BalanceState.Data.ZeroBalance.Full -> {
                // When both view objects are present, the block below runs after this one and
                // hides the plain button again, so the hold button wins; when both are null,
                // neither button is shown.
                if (balanceState.balanceButtonVO != null) {
                    balanceWithHoldButton.makeGone()
                    balanceButton.makeVisible()
                    balanceButton.setViewObject(balanceState.balanceButtonVO)
                    balanceButton.setOnClickListener { balanceButtonCallback?.invoke() }
                } else balanceButton.makeGone()
                if (balanceState.balanceWithHoldButtonVO != null) {
                    balanceButton.makeGone()
                    balanceWithHoldButton.makeVisible()
                    balanceWithHoldButton.setViewObject(balanceState.balanceWithHoldButtonVO)
                    balanceWithHoldButton.setOnClickListener { balanceButtonCallback?.invoke() }
                    // Full stretches the hold button across the row and Short shrinks it to its
                    // content, so the width must be set again on every call.
                    balanceWithHoldButton.updateLayoutParams {
                        width = LayoutParams.MATCH_PARENT
                    }
                } else balanceWithHoldButton.makeGone()
            }
            is BalanceState.Data.ZeroBalance.Short -> {
                balanceButton.makeGone()
                balanceWithHoldButton.makeVisible()
                balanceWithHoldButton.setViewObject(balanceState.balanceButtonVO)
                balanceWithHoldButton.setOnClickListener { balanceButtonCallback?.invoke() }
                balanceWithHoldButton.updateLayoutParams {
                    width = LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Each row's visibility is set before the filter below, so the filter reflects the non-null
     * values of this state, not stale visibility.
     */
    private fun updateAdditionalBalancesState(balanceState: BalanceState.Data.ZeroBalance) {
        totalBetsProfitContainer.isVisible = balanceState.totalBetsProfit != null
        totalBetsProfitValue.setTextOrMakeGone(balanceState.totalBetsProfit)
        // Attached on every call whatever the visibility; a gone row gets no clicks.
        totalBetsProfitContainer.setOnClickListener { totalBetsProfitCallback?.invoke() }

        fundsInGameContainer.isVisible = balanceState.fundsInGame != null
        fundsInGameValue.setTextOrMakeGone(balanceState.fundsInGame)

        balanceBonusContainer.isVisible = balanceState.bonusBalance != null
        balanceBonusValue.setTextOrMakeGone(balanceState.bonusBalance)

        bonusFundsInGameContainer.isVisible = balanceState.bonusFundsInGame != null
        bonusFundsInGameValue.setTextOrMakeGone(balanceState.bonusFundsInGame)

        val visibleViews =
            listOf(
                totalBetsProfitContainer,
                fundsInGameContainer,
                balanceBonusContainer,
                bonusFundsInGameContainer
            )
                .filter { it.visibility == View.VISIBLE }

        // With several rows, the spacing comes from the rows themselves: for example, three
        // visible rows get right margins of 16dp, 16dp and 0dp, and the hold button gets none.
        if (visibleViews.size > 1) {
            balanceWithHoldButton.updateLayoutParams<FlexboxLayout.LayoutParams> {
                setMargins(0, 0, 0, 0)
            }

            visibleViews.forEachIndexed { index, view ->
                view.updateLayoutParams<FlexboxLayout.LayoutParams> {
                    if (index != visibleViews.lastIndex) setMargins(0, 0, dip(16), 0)
                    else setMargins(0, 0, 0, 0)
                }
            }

        } else if (visibleViews.size == 1) {
            // With a single row, the hold button carries a 12dp right margin and the row's own
            // margin is cleared; with no visible rows nothing changes, so earlier margins stay.
            balanceWithHoldButton.updateLayoutParams<FlexboxLayout.LayoutParams> {
                setMargins(0, 0, dip(12), 0)
            }
            visibleViews.forEach {
                it.updateLayoutParams<FlexboxLayout.LayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
            }
        }
    }
}
