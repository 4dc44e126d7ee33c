/*
 * Exposes only the menu-item entries of the loyalty stream, and forwards the one-off request and
 * read marking to the loyalty controller.
 */
package com.meldalor.loyalty.domain.usecase

import com.meldalor.loyalty.domain.controller.ILoyaltyController
import com.meldalor.loyalty.domain.data.LoyaltyEntity

import io.reactivex.Observable

internal class LoyaltyMenuItemsUC(
    private val loyaltyController: ILoyaltyController,
) : ILoyaltyMenuItemsUC {

    /**
     * Built once at construction, so every caller of getLoyaltyEntitiesStream gets this same
     * Observable instance.
     */
    private val rxLoyaltyMenuItems = loyaltyController.getLoyaltyEntitiesStream().map {
        it.filterIsInstance<LoyaltyEntity.MenuItem>()
    }

    override fun getLoyaltyEntitiesStream(): Observable<List<LoyaltyEntity.MenuItem>> {
        return rxLoyaltyMenuItems
    }

    override fun requestOnce() {
        loyaltyController.requestOnce()
    }

    override fun markAsRead(promoId: String) {
        loyaltyController.markAsRead(promoId)
    }
}
