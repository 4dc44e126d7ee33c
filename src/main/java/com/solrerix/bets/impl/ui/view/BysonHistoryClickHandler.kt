/*
 * Function value that takes no arguments and tells the view model the Byson history entry was
 * clicked.
 */
package com.solrerix.bets.impl.ui.view

import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryViewModel

internal class BysonHistoryClickHandler(private val viewModel: IBettingHistoryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBysonHistoryClicked()
    }
}
