/*
 * Resolves a reward by id from the first list emitted by the rewards use case.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.toOptional
import com.solrerix.domain.bonuses.api.IFindRewardByIDUC
import com.solrerix.domain.bonuses.api.IGetRewardsUC
import com.solrerix.domain.bonuses.model.Reward
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class FindRewardByIDUC @Inject constructor(
    private val getRewardsUC: IGetRewardsUC,
) : IFindRewardByIDUC {

    /**
     * A flow that ends without emitting counts as an empty list; if ids repeat, the first match in
     * list order is returned.
     */
    override suspend fun invoke(rewardID: String): Optional<Reward> =
        getRewardsUC()
            .firstOrNull()
            .orEmpty()
            .find { it.id == rewardID }
            .toOptional()

}
