/*
 * Declares the betting history repository: a stream of bet types, first-page, next-page and
 * refresh loads, and a clear operation. Each load returns a Single of FallibleInstance of
 * BettingHistoryState. Only the first-page load takes lang; the other two build on a state
 * returned earlier.
 */
package com.solrerix.bets.api.domain.repository

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.api.domain.data.BetTypeInfo
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IBettingHistoryRepository {
    val rxBetTypes: Observable<List<BetTypeInfo>>
    fun loadFirstBettingHistoryPage(
        lang: String,
        betTypesFilter: List<BetTypeFilter>
    ): Single<FallibleInstance<BettingHistoryState>>

    fun loadNextBettingHistoryPage(
        betTypesFilter: List<BetTypeFilter>,
        prevState: BettingHistoryState
    ): Single<FallibleInstance<BettingHistoryState>>

    fun updateBettingHistory(
        betTypesFilter: List<BetTypeFilter>, prevState: BettingHistoryState
    ): Single<FallibleInstance<BettingHistoryState>>


    fun clear(): Completable
}
