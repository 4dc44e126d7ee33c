/*
 * Loads the first page of betting history and picks its source by the isBetsHistoryApiEnabled
 * feature flag. With the flag on, the repository loads the page using the language and bet type
 * filters. With the flag off, the operations use case loads its first page, and the state is then
 * read from GetOldBettingHistoryStateUC.
 */
package com.solrerix.bets.impl.domain.uc

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository
import com.solrerix.bets.api.domain.uc.IGetOldBettingHistoryStateUC
import com.solrerix.bets.api.domain.uc.ILoadFirstBettingHistoryPageUC
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.operations.api.domain.usecase.IOperationsUC

import io.reactivex.Single

import javax.inject.Inject

class LoadFirstBettingHistoryPageUC @Inject constructor(
    private val bettingHistoryRepository: IBettingHistoryRepository,
    private val operationsUC: IOperationsUC,
    private val getOldBettingHistoryStateUC: IGetOldBettingHistoryStateUC,
    private val appFeatures: IAppFeatures,
) : ILoadFirstBettingHistoryPageUC {

    override operator fun invoke(
        lang: String,
        betTypesFilter: List<BetTypeFilter>
    ): Single<FallibleInstance<BettingHistoryState>> {
        return if (appFeatures.bet.isBetsHistoryApiEnabled) {
            bettingHistoryRepository.loadFirstBettingHistoryPage(
                lang = lang,
                betTypesFilter = betTypesFilter
            )
        } else {
            operationsUC
                .loadFirstOperationsPage(lang = lang)
                .flatMapInstance {
                    // Only the first emission of the old-state stream is taken, so the Single ends
                    // after one state; if the stream completes empty, firstOrError fails with an
                    // error.
                    getOldBettingHistoryStateUC()
                        .firstOrError()
                        .map { it.asFallibleInstance() }
                }
                .onErrorReturn {
                    it.asFallibleInstance()
                }
        }
    }

}
