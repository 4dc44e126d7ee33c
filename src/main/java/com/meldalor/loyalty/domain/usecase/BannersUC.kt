/*
 * Narrows the shared loyalty stream to banner entries. It also forwards info-entity fetching and
 * the tracking switch to the two controllers it is given, and it keeps no state of its own.
 */
package com.meldalor.loyalty.domain.usecase

import com.meldalor.loyalty.domain.controller.IInfoEntitiesController
import com.meldalor.loyalty.domain.controller.ILoyaltyController
import com.meldalor.loyalty.domain.data.InfoEntity
import com.meldalor.loyalty.domain.data.LoyaltyEntity

import io.reactivex.Observable

internal class BannersUC(
    private val infoEntitiesController: IInfoEntitiesController,
    private val loyaltyController: ILoyaltyController,
) : IBannersUC {

    /**
     * Each call builds a new mapped Observable. Each emitted list keeps only Banner elements, so a
     * list with none emits an empty list rather than being skipped.
     */
    override fun getLoyaltyEntitiesStream(): Observable<List<LoyaltyEntity.Banner>> {
        return loyaltyController.getLoyaltyEntitiesStream().map {
            it.filterIsInstance<LoyaltyEntity.Banner>()
        }
    }

    override fun getInfoEntities(noCache: Boolean): Observable<List<InfoEntity>> {
        return infoEntitiesController.getInfoEntities(noCache)
    }

    override fun acceptLoyaltyBannersTrackingEnabled(isEnabled: Boolean) {
        loyaltyController.acceptTrackingEnabled(isEnabled)
    }
}
