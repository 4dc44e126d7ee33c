/*
 * Routes failed rewards results into BonusesViewModel state: each error becomes a mapped rewards
 * error state, and promo-code entry is then hidden.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.core.common.data.FResult
import com.solrerix.ui.bonuses.impl.main.data.promocode.EnterPromoCodeState

import kotlinx.coroutines.flow.FlowCollector

internal class RewardsErrorCollector(
    private val viewModel: BonusesViewModel
) : FlowCollector<FResult<Unit>> {
    override suspend fun emit(value: FResult<Unit>) {
        // Successful results emit nothing and leave the current state as it is.
        if (value !is FResult.Error) return

        viewModel.rewardsState.emit(
            viewModel.rewardsMapper.mapErrorState(value.data)
        )
        viewModel.enterPromoCodeState.emit(EnterPromoCodeState.Hidden)
    }

}
