/*
 * Shows the balance block of the drawer header. acceptState takes a default balance state and
 * makes each optional row visible or gone depending on whether its value is null. It then fills in
 * the row texts. Next it gives end margins to the nearest visible row before certain rows. After
 * each layout pass, onLayout reads how many lines the flexbox wrapped into and picks the vertical
 * or horizontal bonus divider. The total-bets-profit click is forwarded to a callback, which
 * setTotalBetsProfitCallback may replace at any time.
 */
package com.meldalor.drawer.impl.ui.widget.drawerheadertop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.dip
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.drawer.impl.R
import com.meldalor.drawer.impl.ui.data.BalanceState
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView

internal class DrawerHeaderBalanceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated here, before the findViewById fields below, because property
        // initializers and init blocks run in declaration order.
        inflate(context, R.layout.v_drawer_header_balance, this)
    }

    private val mainBalanceContainer: FlexboxLayout = findViewById(R.id.main_balances_fb)

    private val balanceContainer: LinearLayout = findViewById(R.id.balance_container)
    private val balanceValue: MaterialTextView = findViewById(R.id.balance_value)

    private val totalBetsProfitContainer: LinearLayout =
        findViewById(R.id.total_bets_profit_container)
    private val totalBetsProfitValue: MaterialTextView = findViewById(R.id.total_bets_profit_value)

    private val balanceHoldContainer: LinearLayout = findViewById(R.id.balance_hold_container)
    private val balanceHoldValue: MaterialTextView = findViewById(R.id.balance_hold_value)

    private val balanceBonusContainer: LinearLayout = findViewById(R.id.balance_bonus_container)
    private val balanceBonusValue: MaterialTextView = findViewById(R.id.balance_bonus_value)

    private val fundsInGameContainer: LinearLayout = findViewById(R.id.funds_in_game_container)
    private val fundsInGameValue: MaterialTextView = findViewById(R.id.funds_in_game_value)

    private val bonusDividerVertical = findViewById<View>(R.id.bonus_balance_divider_vertical)
    private val bonusDividerHorizontal = findViewById<View>(R.id.bonus_balance_divider_horizontal)

    private val bonusFundsInGameContainer: LinearLayout =
        findViewById(R.id.bonus_funds_in_game_container)
    private val bonusFundsInGameValue: MaterialTextView =
        findViewById(R.id.bonus_funds_in_game_value)

    /**
     * This is read when the click happens, not when the listener is attached, so a callback set
     * after acceptState still takes effect, and null makes the click do nothing.
     */
    private var totalBetsProfitCallback: (() -> Unit)? = null

    fun acceptState(balanceState: BalanceState.Data.DefaultBalance) {
        // This and each visibility check below write the property only when the view is not
        // already in the wanted state.
        if (!mainBalanceContainer.isVisible) mainBalanceContainer.isVisible = true

        balanceValue.setText(balanceState.monetaryBalance)

        // A null totalBetsProfit hides the whole row, not only its value text, so the label does
        // not stay on screen alone.
        if (balanceState.totalBetsProfit != null) {
            if (!totalBetsProfitContainer.isVisible) totalBetsProfitContainer.isVisible = true
        } else {
            if (!totalBetsProfitContainer.isGone) totalBetsProfitContainer.isGone = true
        }
        totalBetsProfitValue.setTextOrMakeGone(balanceState.totalBetsProfit)
        // A new listener is attached on every acceptState call, replacing the previous one.
        totalBetsProfitContainer.setOnClickListener { totalBetsProfitCallback?.invoke() }

        if (balanceState.holdBalance != null) {
            if (!balanceHoldContainer.isVisible) balanceHoldContainer.isVisible = true
        } else {
            if (!balanceHoldContainer.isGone) balanceHoldContainer.isGone = true
        }
        balanceHoldValue.setTextOrMakeGone(balanceState.holdBalance)


        if (balanceState.bonusBalance != null) {
            if (!balanceBonusContainer.isVisible) balanceBonusContainer.isVisible = true
        } else {
            if (!balanceBonusContainer.isGone) balanceBonusContainer.isGone = true
        }
        balanceBonusValue.setTextOrMakeGone(balanceState.bonusBalance)

        if (balanceState.fundsInGame != null) {
            if (!fundsInGameContainer.isVisible) fundsInGameContainer.isVisible = true
        } else {
            if (!fundsInGameContainer.isGone) fundsInGameContainer.isGone = true
        }
        fundsInGameValue.setTextOrMakeGone(balanceState.fundsInGame)

        if (balanceState.bonusFundsInGame != null) {
            if (!bonusFundsInGameContainer.isVisible) bonusFundsInGameContainer.isVisible = true
        } else {
            if (!bonusFundsInGameContainer.isGone) bonusFundsInGameContainer.isGone = true
        }
        bonusFundsInGameValue.setTextOrMakeGone(balanceState.bonusFundsInGame)

        // The list order is what setMarginBefore walks backwards to find a row's predecessor, so
        // it must match the order in which these rows should be spaced.
        val elems = listOf(
            balanceContainer, balanceHoldContainer, totalBetsProfitContainer,
            fundsInGameContainer, balanceBonusContainer, bonusFundsInGameContainer
        )
        // These calls run in order and can overwrite each other. Example: if the hold row is gone,
        // this call puts 8dp on balanceContainer, and the next call skips the hidden hold row and
        // sets balanceContainer to 16dp.
        balanceHoldContainer.setMarginBefore(elems, dip(8))
        totalBetsProfitContainer.setMarginBefore(elems, dip(16))
        fundsInGameContainer.setMarginBefore(elems, dip(16))
        bonusFundsInGameContainer.setMarginBefore(elems, dip(16))
    }

    /**
     * The margin goes on the nearest visible view before this one in the list, not on this view.
     * All of that view's other margins are reset to 0. If nothing earlier is visible, or this view
     * is absent from the list (indexOf gives -1, so the range is empty), nothing changes.
     */
    private fun View.setMarginBefore(viewsInContainer: List<View>, marginInPx: Int) {
        val startIndex = viewsInContainer.indexOf(this)
        for (index in startIndex - 1 downTo 0) {
            if (viewsInContainer[index].isVisible) {
                val view = viewsInContainer[index]
                // The cast assumes every listed view sits directly in a FlexboxLayout.
                val params = view.layoutParams as FlexboxLayout.LayoutParams
                params.setMargins(0, 0, marginInPx, 0)
                view.layoutParams = params
                break
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // flexLines is read only after super.onLayout, so it reflects the wrapping just measured.
        super.onLayout(changed, left, top, right, bottom)
        // The vertical divider is shown only when the rows fit on one flex line and the bonus row
        // is visible. The horizontal divider below is shown only when the rows wrap onto two or
        // more lines. With zero lines, or with the bonus row hidden, both dividers are gone.
        if (mainBalanceContainer.flexLines.size == 1 && balanceBonusContainer.isVisible) {
            if (!bonusDividerVertical.isVisible) bonusDividerVertical.isVisible = true
        } else {
            if (!bonusDividerVertical.isGone) bonusDividerVertical.isGone = true
        }
        if (mainBalanceContainer.flexLines.size > 1 && balanceBonusContainer.isVisible) {
            if (!bonusDividerHorizontal.isVisible) bonusDividerHorizontal.isVisible = true
        } else {
            if (!bonusDividerHorizontal.isGone) bonusDividerHorizontal.isGone = true
        }
    }

    fun setTotalBetsProfitCallback(callback: (() -> Unit)?) {
        totalBetsProfitCallback = callback
    }
}
