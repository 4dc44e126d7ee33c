/*
 * Exposes the repository's stream of bet types narrowed to those flagged showInFilter and sorted
 * ascending by sortOrder. Each list the repository emits yields a new filtered, sorted list.
 */
package com.solrerix.bets.impl.domain.uc

import com.solrerix.bets.api.domain.data.BetTypeInfo
import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository
import com.solrerix.bets.api.domain.uc.IGetBetTypesUC

import io.reactivex.Observable

import javax.inject.Inject

class GetBetTypesUC @Inject constructor(
    private val bettingHistoryRepository: IBettingHistoryRepository
) : IGetBetTypesUC {

    override operator fun invoke(): Observable<List<BetTypeInfo>> {
        return bettingHistoryRepository
            .rxBetTypes
            .map { betTypes ->
                betTypes
                    .filter { betType ->
                        betType.showInFilter
                    }
                    .sortedBy { betType ->
                        betType.sortOrder
                    }
            }
    }
}
