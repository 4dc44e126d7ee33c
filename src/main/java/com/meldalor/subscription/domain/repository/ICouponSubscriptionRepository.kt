/*
 * Contract for coupon markers stored as strings: a stream of the current set, plus deferred
 * add-or-update and remove operations.
 */
package com.meldalor.subscription.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable

interface ICouponSubscriptionRepository {

    val rxCouponMarkerItems: Observable<Set<String>>

    fun addOrUpdateCouponMarker(marker: String): Completable

    fun removeCouponMarker(marker: String): Completable
}
