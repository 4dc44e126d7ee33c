/*
 * Declares a suspending lookup of any Reward by its ID, wrapped in Optional.
 */
package com.solrerix.domain.bonuses.api

import com.solrerix.core.common.data.Optional
import com.solrerix.domain.bonuses.model.Reward

interface IFindRewardByIDUC {
    suspend operator fun invoke(rewardID: String): Optional<Reward>
}
