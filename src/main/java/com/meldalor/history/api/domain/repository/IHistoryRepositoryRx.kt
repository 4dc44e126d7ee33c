/*
 * Declares a coupon-history store that offers synchronous reads and marker-keyed updates. It also
 * exposes Rx streams of coupon lists, either as resources or as optionals, a map keyed by event
 * id, and bulk clear and mark-read operations.
 */
package com.meldalor.history.api.domain.repository

import com.solrerix.domain.history.model.ExtendedCouponInfo
import com.meldalor.core.api.data.Resource
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface IHistoryRepositoryRx {

    val historyCoupons: List<ExtendedCouponInfo>

    fun addHistoryCoupon(markerId: String)

    fun markHistoryCouponsAsShown(markerIds: List<String>)

    /**
     * The result is nullable, so callers must handle a missing coupon.
     */
    fun getCouponInfoByMarker(markerId: String): ExtendedCouponInfo?

    val rxHistoryCoupons: Observable<Resource<List<ExtendedCouponInfo>>>

    val rxInGameHistoryCoupons: Observable<Resource<List<ExtendedCouponInfo>>>

    val rxCalculatedHistoryCoupons: Observable<Optional<List<ExtendedCouponInfo>>>

    val rxFreeBetCoupons: Observable<Resource<List<ExtendedCouponInfo>>>

    val rxHistoryBetCountByEventIds: Observable<Map<Int, Int>>

    val rxWinHistoryCoupons: Observable<Optional<List<ExtendedCouponInfo>>>

    /**
     * Callers learn whether these bulk operations finished or failed only through the returned
     * Completable.
     */
    fun clearHistory(): Completable

    fun markAllHistoryCouponsAsRead(): Completable
}
