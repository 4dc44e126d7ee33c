/*
 * Looks up a bonus by id in one snapshot of the repository's bonuses flow, and does not follow
 * later updates.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.filterSome
import com.solrerix.core.common.ext.toOptional
import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.domain.bonuses.api.IFindBonusByIDUC
import com.solrerix.domain.bonuses.model.Reward
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class FindBonusByIDUC @Inject constructor(
    private val bonusesRepository: IBonusesRepository,
) : IFindBonusByIDUC {

    /**
     * firstOrNull reads one emission and stops collecting; if the flow completes without emitting,
     * orEmpty turns null into an empty list, so find just yields no match.
     */
    override suspend fun invoke(rewardID: String): Optional<Reward.Bonus> =
        bonusesRepository
            .bonuses
            .filterSome()
            .firstOrNull()
            .orEmpty()
            .find { it.id == rewardID }
            .toOptional()

}
