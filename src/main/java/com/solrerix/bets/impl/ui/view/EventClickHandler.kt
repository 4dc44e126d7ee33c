/*
 * Passes a clicked event's integer id straight to the view model's onEventClicked.
 */
package com.solrerix.bets.impl.ui.view

import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryViewModel

private class EventClickHandler(private val viewModel: IBettingHistoryViewModel) : (Int) -> Unit {
    override fun invoke(id: Int) {
        viewModel.onEventClicked(id)
    }
}
