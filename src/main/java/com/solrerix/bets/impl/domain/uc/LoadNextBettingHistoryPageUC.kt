/*
 * Loads the next page of betting history from one of two sources, picked by the
 * isBetsHistoryApiEnabled flag. With the flag on, the repository extends prevState using the bet
 * type filters. With the flag off, the operations use case loads its next page in the current
 * locale's language, and the whole state is rebuilt from GetOldBettingHistoryStateUC.
 */
package com.solrerix.bets.impl.domain.uc

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository
import com.solrerix.bets.api.domain.uc.IGetOldBettingHistoryStateUC
import com.solrerix.bets.api.domain.uc.ILoadNextBettingHistoryPageUC
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.operations.api.domain.usecase.IOperationsUC

import io.reactivex.Single

import javax.inject.Inject

class LoadNextBettingHistoryPageUC @Inject constructor(
    private val bettingHistoryRepository: IBettingHistoryRepository,
    private val operationsUC: IOperationsUC,
    private val getOldBettingHistoryStateUC: IGetOldBettingHistoryStateUC,
    private val appFeatures: IAppFeatures,
    private val localeManager: ILocaleManager
) : ILoadNextBettingHistoryPageUC {

    override operator fun invoke(betTypesFilter: List<BetTypeFilter>,
                                 prevState: BettingHistoryState):Single<FallibleInstance<BettingHistoryState>>{
        return if (appFeatures.bet.isBetsHistoryApiEnabled) {
            bettingHistoryRepository.loadNextBettingHistoryPage(
                betTypesFilter = betTypesFilter,
                prevState = prevState
            )
        } else {
            operationsUC
                .loadNextOperationsPage(lang = localeManager.locale.language)
                .flatMapInstance {
                    // The result is not merged with prevState here; it is the first state the
                    // old-state stream emits after the load, built from the items of the bundle it
                    // receives.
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
