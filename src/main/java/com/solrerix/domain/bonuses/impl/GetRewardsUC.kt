package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.Some
import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.domain.bonuses.api.IGetRewardsUC
import com.solrerix.domain.bonuses.model.Reward
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Merges the repository's three reward lists into one flow.
 */
internal class GetRewardsUC @Inject constructor(
    private val bonusesRepository: IBonusesRepository
) : IGetRewardsUC {

    override operator fun invoke(): Flow<List<Reward>> {
        // Each source only passes on present values, unwrapped from Some
        val freeBetsFlow = bonusesRepository.freeBets
            .filter { it is Some }
            .map { (it as Some<List<Reward.FreeBet>>).value }
        val bonusesFlow = bonusesRepository.bonuses
            .filter { it is Some }
            .map { (it as Some<List<Reward.Bonus>>).value }
        val freeSpinsFlow = bonusesRepository.freeSpins
            .filter { it is Some }
            .map { (it as Some<List<Reward.FreeSpin>>).value }

        // combine emits nothing until all three sources have delivered a present value, so one
        // list still absent holds back the whole result. After that it re-emits on any change.
        return combine(freeBetsFlow, bonusesFlow, freeSpinsFlow) { freeBets, bonuses, freeSpins ->
            mergeRewards(freeBets, bonuses, freeSpins)
        }
    }
}

/**
 * Concatenates all three kinds and orders them by expiry, soonest first; sortedBy is stable, so
 * ties keep free bets before bonuses before spins.
 */
private suspend fun mergeRewards(
    freeBets: List<Reward.FreeBet>,
    bonuses: List<Reward.Bonus>,
    freeSpins: List<Reward.FreeSpin>,
): List<Reward> =
    freeBets.plus(bonuses).plus(freeSpins).sortedBy { it.expireTimeMillis }
