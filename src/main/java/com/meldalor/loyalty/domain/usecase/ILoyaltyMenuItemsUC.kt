/*
 * Contract for loyalty menu items: a filtered stream, a one-off request, and marking a promo read.
 */
package com.meldalor.loyalty.domain.usecase

import com.meldalor.loyalty.domain.data.LoyaltyEntity

import io.reactivex.Observable

interface ILoyaltyMenuItemsUC {
    fun getLoyaltyEntitiesStream(): Observable<List<LoyaltyEntity.MenuItem>>

    fun requestOnce()

    fun markAsRead(promoId: String)
}
