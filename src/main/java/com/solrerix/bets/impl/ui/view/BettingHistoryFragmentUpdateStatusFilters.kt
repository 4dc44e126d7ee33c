/*
 * Builds the status filter strip above the betting history as a callback given to an
 * EpoxyController. It emits balance, filter and divider models in the order of the state's
 * filtersWithBalance list. Balance taps call the fragment's deposit handler, and filter taps
 * report the chosen filter type to the view model.
 */
package com.solrerix.bets.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.solrerix.bets.impl.ui.data.BetStatusFilterState
import com.solrerix.bets.impl.ui.data.BetStatusFilterType
import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryViewModel
import com.meldalor.core.impl.fon.ui.widget.BalanceVO
import com.meldalor.core.impl.fon.ui.widget.BalanceWidget_
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.impl.fon.ui.widget.FilterWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_

internal class BettingHistoryFragmentUpdateStatusFilters(
    private val state: BetStatusFilterState,
    private val fragment: BettingHistoryFragment
): (EpoxyController) -> Unit {

    /**
     * Requires the state to be Shown, since any other BetStatusFilterState makes the cast throw
     * ClassCastException before any model is added. Items of unmatched types are skipped.
     */
    override fun invoke(v: EpoxyController) {
        (state as BetStatusFilterState.Shown).filtersWithBalance.forEach { item ->
            when (item) {
                is BalanceVO -> {
                    BalanceWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .balanceClickListener { fragment.onDepositClickListener() }
                        .addTo(v)
                }
                is FilterVO -> {
                    // On a tap, the filter's payload is cast to BetStatusFilterType and the view
                    // model to IBettingHistoryViewModel, so both must hold those types when the
                    // click happens.
                    FilterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .filterClickListener { f ->
                            (fragment.viewModel as IBettingHistoryViewModel)
                                .onBetStatusFilterChanged(f.payload as BetStatusFilterType)
                        }
                        .addTo(v)
                }
                is DividerVO -> {
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(v)
                }
            }
        }
    }
}
