/*
 * Declares the coupon-history contract: reactive streams of Resource-wrapped coupon lists and
 * per-event counts, plus synchronous lookups, clearing and the sell-condition switch.
 */
package com.meldalor.history.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import io.reactivex.Completable
import io.reactivex.Observable

interface IHistoryRepository {

    val rxHistoryCoupons: Observable<Resource<List<ExtendedCouponInfo>>>

    /**
     * Maps event id to the number of history coupons tied to it.
     */
    val rxHistoryBetCountByEventIds: Observable<Map<Int, Int>>

    val rxInGameHistoryCoupons: Observable<Resource<List<ExtendedCouponInfo>>>

    val rxFreeBetCoupons: Observable<Resource<List<ExtendedCouponInfo>>>

    fun getHistoryCoupons(): List<ExtendedCouponInfo>

    fun clearHistory(): Completable

    /**
     * Implementations may ignore the call when selling is not permitted.
     */
    fun switchCouponsSellCondition(enabled: Boolean)

    fun getCouponInfoByMarker(markerId: String): ExtendedCouponInfo?
}
