/*
 * Declares a suspending lookup of a Reward.Bonus by reward ID, returning Optional when absent.
 */
package com.solrerix.domain.bonuses.api

import com.solrerix.core.common.data.Optional
import com.solrerix.domain.bonuses.model.Reward

interface IFindBonusByIDUC {
    suspend operator fun invoke(rewardID: String): Optional<Reward.Bonus>
}
