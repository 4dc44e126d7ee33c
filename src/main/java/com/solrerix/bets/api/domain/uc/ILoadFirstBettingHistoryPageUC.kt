/*
 * Contract for a use case that loads the first betting history page for a language and a list of
 * bet-type filters, wrapped in FallibleInstance.
 */
package com.solrerix.bets.api.domain.uc

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

fun interface ILoadFirstBettingHistoryPageUC {
    operator fun invoke(
        lang: String, betTypesFilter: List<BetTypeFilter>,
    ): Single<FallibleInstance<BettingHistoryState>>
}
