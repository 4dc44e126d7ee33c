/*
 * Declares the coupon-history contract: a snapshot list, reactive streams of history and bonus-bet
 * coupons, coupons grouped by event, lookup by marker, a sell-conditions toggle and clearing.
 */
package com.meldalor.history.domain.manager

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.history.model.ExtendedCouponInfo

import io.reactivex.Completable
import io.reactivex.Observable

interface IHistoryManager {

    fun getCouponHistory(): List<ExtendedCouponInfo>

    val rxHistoryCoupons: Observable<Resource<List<ExtendedCouponInfo>>>

    val rxBonusBetCoupons: Observable<Resource<List<ExtendedCouponInfo>>>

    /**
     * Each map key is an event id paired with its set of coupons.
     */
    val rxHistoryCouponsByEventId: Observable<Resource<Map<Int, Set<ExtendedCouponInfo>>>>

    fun getCouponInfoByMarker(markerId: String): ExtendedCouponInfo?

    fun enableCouponSellConditionsUpdate(enabled: Boolean)

    fun clear(): Completable
}
