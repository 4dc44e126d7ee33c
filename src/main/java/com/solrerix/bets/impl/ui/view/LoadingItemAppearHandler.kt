/*
 * Tells the view model that the loading item appeared; the handler takes no input and returns
 * nothing.
 */
package com.solrerix.bets.impl.ui.view

import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryViewModel

internal class LoadingItemAppearHandler(private val viewModel: IBettingHistoryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onLoadingItemAppear()
    }
}
