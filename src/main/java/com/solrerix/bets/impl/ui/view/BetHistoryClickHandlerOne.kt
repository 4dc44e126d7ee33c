/*
 * Adapts the view model's bet-history click into a plain function value that forwards each clicked
 * bet unchanged.
 */
package com.solrerix.bets.impl.ui.view

import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryViewModel
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO

internal class BetHistoryClickHandlerOne(private val viewModel: IBettingHistoryViewModel) : (BetHistoryVO) -> Unit {
    override fun invoke(bet: BetHistoryVO) {
        viewModel.onBetHistoryClicked(bet)
    }
}
