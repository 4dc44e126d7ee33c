/*
 * Contract for the banner use case: a banner stream, info entities with an optional cache bypass,
 * and a tracking switch.
 */
package com.meldalor.loyalty.domain.usecase

import com.meldalor.loyalty.domain.data.InfoEntity
import com.meldalor.loyalty.domain.data.LoyaltyEntity

import io.reactivex.Observable

interface IBannersUC {
    fun getLoyaltyEntitiesStream(): Observable<List<LoyaltyEntity.Banner>>

    fun getInfoEntities(noCache: Boolean = false): Observable<List<InfoEntity>>

    fun acceptLoyaltyBannersTrackingEnabled(isEnabled: Boolean)
}
