/*
 * Publishes free spins through the repository's freeSpins emitter: an empty list when the feature
 * is off, otherwise the items of an awaited Rx request converted to an FResult.
 */
package com.solrerix.data.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.ext.asFResult
import com.solrerix.core.common.ext.toOptional
import com.solrerix.domain.bonuses.model.Reward
import kotlinx.coroutines.rx2.await

private suspend fun BonusesRepository.fetchFreeSpins(isFreespinsEnabled: Boolean, lang: String): FResult<Unit> {
    if (!isFreespinsEnabled) {
        freeSpins.emit(emptyList<Reward.FreeSpin>().toOptional())
        return Unit.asFResult()
    }

    // The emit runs inside FResult.map, and mapFreeSpin returning null drops deleted entries.
    return fallibleInstanceToFResultMapper.map(
        bonusesDataSourceRx
            .getFreespins(lang)
            .await()
    )
        .map { freeSpinsResponse ->
            freeSpins.emit(freeSpinsResponse.items.mapNotNull { bonusesRepositoryMapper.mapFreeSpin(it) }.toOptional())
        }
}
