/*
 * Refreshes an already loaded betting history state through the repository, and skips the refresh
 * when there is nothing loaded.
 */
package com.solrerix.bets.impl.domain.uc

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository
import com.solrerix.bets.api.domain.uc.IUpdateBettingHistoryUC
import com.solrerix.core.common.ext.toSingle
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import io.reactivex.Single
import javax.inject.Inject

class UpdateBettingHistoryUC @Inject constructor(private val bettingHistoryRepository: IBettingHistoryRepository) : IUpdateBettingHistoryUC {

    override fun invoke(betTypesFilter: List<BetTypeFilter>, prevState: BettingHistoryState): Single<FallibleInstance<BettingHistoryState>> {
        // With no bets loaded, the previous state is returned as it is, wrapped as a fallible
        // instance in a Single, and the repository is not called.
        return if (prevState.bets.isEmpty()) {
            prevState.asFallibleInstance().toSingle()
        } else {
            bettingHistoryRepository.updateBettingHistory(betTypesFilter, prevState)
        }
    }
}
