/*
 * Wraps the view model as a function value, and each call passes the clicked bet straight to
 * onBetHistoryClicked.
 */
package com.solrerix.bets.impl.ui.view

import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryViewModel
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO

internal class BetHistoryClickHandlerTwo(private val viewModel: IBettingHistoryViewModel) : (BetHistoryVO) -> Unit {
    override fun invoke(bet: BetHistoryVO) {
        viewModel.onBetHistoryClicked(bet)
    }
}
