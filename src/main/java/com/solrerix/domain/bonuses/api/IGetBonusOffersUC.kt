/*
 * Declares a suspending fetch of bonus offers as an optional list of Reward.Bonus.
 */
package com.solrerix.domain.bonuses.api

import com.solrerix.core.common.data.Optional
import com.solrerix.domain.bonuses.model.Reward

interface IGetBonusOffersUC {
    suspend operator fun invoke(): Optional<List<Reward.Bonus>>
}
