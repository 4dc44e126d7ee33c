package com.meldalor.subscription.api.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Interface of providing data for managing coupon subscriptions
 */
interface ICouponSubscriptionRepository {
    /**
     * Provides rx set of [String] coupon markers
     */
    val rxCouponMarkerItems: Observable<Set<String>>

    /**
     * Adds new or updates existing coupon marker.
     */
    fun addOrUpdateCouponMarker(marker: String): Completable

    /**
     * Removes coupon marker.
     */
    fun removeCouponMarker(marker: String): Completable
}
