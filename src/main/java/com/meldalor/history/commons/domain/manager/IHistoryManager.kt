/*
 * Contract for the history manager: it exposes coupon history, bonus-bet coupons and coupons
 * grouped by an Int key as Resource streams, plus synchronous lookups, a request-repeat stream and
 * a clear operation.
 */
package com.meldalor.history.commons.domain.manager

import com.solrerix.domain.history.model.ExtendedCouponInfo
import com.meldalor.core.api.data.Resource
import com.meldalor.history.commons.network.response.HistoryCouponsResponse

import io.reactivex.Completable
import io.reactivex.Observable

interface IHistoryManager {

    val rxHistoryCoupons: Observable<Resource<List<ExtendedCouponInfo>>>

    val rxBonusBetCoupons: Observable<Resource<List<ExtendedCouponInfo>>>

    val rxHistoryCouponsByEventId: Observable<Resource<Map<Int, Set<ExtendedCouponInfo>>>>

    fun repeatRequests() : Observable<Resource<HistoryCouponsResponse>>

    /**
     * The nullable result means a marker may match no coupon.
     */
    fun getCouponInfoByMarker(markerId: String): ExtendedCouponInfo?

    fun getCouponHistory(): List<ExtendedCouponInfo>

    fun clear(): Completable
}
