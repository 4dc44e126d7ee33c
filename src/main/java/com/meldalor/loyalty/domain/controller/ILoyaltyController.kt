/*
 * Contract for a stream of loyalty entities, marking a promo read, a tracking-enabled flag and a
 * one-off request.
 */
package com.meldalor.loyalty.domain.controller

import com.meldalor.loyalty.domain.data.LoyaltyEntity

import io.reactivex.Observable

interface ILoyaltyController {

    fun getLoyaltyEntitiesStream(): Observable<List<LoyaltyEntity>>

    fun markAsRead(promoId: String)

    fun acceptTrackingEnabled(isEnabled: Boolean)

    fun requestOnce()
}
