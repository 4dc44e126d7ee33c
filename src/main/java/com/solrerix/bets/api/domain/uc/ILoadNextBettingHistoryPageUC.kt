/*
 * Contract for a use case that loads the following page from a previous BettingHistoryState and
 * the filters, and returns the new state in FallibleInstance.
 */
package com.solrerix.bets.api.domain.uc

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

fun interface ILoadNextBettingHistoryPageUC {
    operator fun invoke(
        betTypesFilter: List<BetTypeFilter>, prevState: BettingHistoryState
    ): Single<FallibleInstance<BettingHistoryState>>
}
