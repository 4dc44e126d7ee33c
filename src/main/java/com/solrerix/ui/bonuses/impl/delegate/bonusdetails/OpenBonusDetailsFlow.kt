/*
 * Chooses the screen for a bonus by its status. WINBACK_START opens the progress screen using only
 * the bonus ID. Every other listed status opens the details dialog with the whole bonus and the
 * activation flag.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails

import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.domain.bonuses.model.Reward

internal suspend fun BonusDetailsVMDelegate.openBonusDetailsFlow(
    bonus: Reward.Bonus,
    isActivationAvailable: Boolean
) {
    when (bonus.status) {
        BonusStatus.WINBACK_START -> openBonusProgress(rewardID = bonus.id)
        // Only this branch uses isActivationAvailable; the progress branch ignores it.
        BonusStatus.UNKNOWN,
        BonusStatus.ACTIVE,
        BonusStatus.WINBACK_FINISH,
        BonusStatus.EXPIRED,
        BonusStatus.IN_ORDER_FOR_WINBACK,
        BonusStatus.WINBACK_CANCELLED,
        BonusStatus.WINBACK_ACCOUNT_ZEROED,
        BonusStatus.WINBACK_TIMEOUTED,
        -> openBonusDetailsDialog(reward = bonus, isActivationAvailable = isActivationAvailable)
    }
}
