/*
 * Contract for banner filtering: both relays are exposed only as Observables, and each
 * get...Stream Completable feeds its matching property while it is subscribed.
 */
package com.meldalor.loyalty.commons.domain.usecase

import com.meldalor.loyalty.api.domain.data.InfoEntity
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface IBannersUC {

    fun acceptLoyaltyBannersTrackingEnabled(isEnabled: Boolean)

    val rxInfoEntities: Observable<List<InfoEntity>>

    fun getInfoEntitiesStream(): Completable

    val rxLoyaltyEntities: Observable<List<LoyaltyEntity.Banner>>

    fun getLoyaltyEntitiesStream(): Completable
}
