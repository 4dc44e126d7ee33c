/*
 * Declares a non-suspending stream that emits the current reward list on each change.
 */
package com.solrerix.domain.bonuses.api

import com.solrerix.domain.bonuses.model.Reward
import kotlinx.coroutines.flow.Flow

interface IGetRewardsUC {
    operator fun invoke(): Flow<List<Reward>>
}
