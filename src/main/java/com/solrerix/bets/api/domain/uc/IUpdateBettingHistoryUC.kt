/*
 * Contract for a use case that refreshes betting history from a previous state and the filters.
 * Unlike the first-page load, it takes no language.
 */
package com.solrerix.bets.api.domain.uc

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

fun interface IUpdateBettingHistoryUC {
    operator fun invoke(
        betTypesFilter: List<BetTypeFilter>,
        prevState: BettingHistoryState
    ): Single<FallibleInstance<BettingHistoryState>>
}
