package com.solrerix.domain.bonuses.impl

import com.solrerix.domain.bonuses.model.Reward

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
