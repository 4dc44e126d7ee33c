/*
 * Declares a suspending use case that activates a reward by ID and wraps the activation outcome in
 * FResult.
 */
package com.solrerix.domain.bonuses.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.bonuses.model.BonusActivationResult

interface IActivateBonusUC {
    suspend operator fun invoke(rewardID: String): FResult<BonusActivationResult>
}
