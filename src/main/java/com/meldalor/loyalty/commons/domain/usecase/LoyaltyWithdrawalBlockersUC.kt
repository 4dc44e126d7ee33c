/*
 * Exposes withdrawal blockers from the controller's loyalty entities stream, and forwards
 * tracking, one-off requests and leaving a promo to the controller.
 */
package com.meldalor.loyalty.commons.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.loyalty.api.domain.data.LoyaltyActionResult
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.api.domain.usecase.ILoyaltyWithdrawalBlockersUC
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.loyalty.commons.domain.data.LoyaltyAction
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

internal class LoyaltyWithdrawalBlockersUC @Inject constructor(
    private val loyaltyController: ILoyaltyController
) : ILoyaltyWithdrawalBlockersUC {

    /**
     * Calls the same controller method as BannersUC.acceptLoyaltyBannersTrackingEnabled.
     */
    override fun acceptWithdrawalBlockersTrackingEnabled(isEnabled: Boolean) {
        loyaltyController.acceptTrackingEnabled(isEnabled)
    }

    /**
     * Builds a new Observable on each call and keeps only WithdrawalBlocker entries, so an update
     * with none of them emits an empty list.
     */
    override fun getRxWithdrawalBlockers(): Observable<List<LoyaltyEntity.WithdrawalBlocker>> =
        loyaltyController
            .loyaltyEntitiesStream
            .map { entities ->
                entities.filterIsInstance<LoyaltyEntity.WithdrawalBlocker>()
            }

    override fun requestOnce() {
        loyaltyController.requestOnce()
    }

    /**
     * Runs LoyaltyAction.Leave for the given promoId through the controller's action command.
     */
    override fun leavePromo(promoId: String): Single<FallibleInstance<LoyaltyActionResult>> {
        return loyaltyController.executeActionCommand(promoId, LoyaltyAction.Leave)
    }
}
