/*
 * Exposes bet history as in-game, finished and full coupon streams, with calls to retrieve or
 * clear history and lookups by event or marker.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.dto.HistoryCouponsDTO
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import io.reactivex.Observable
import io.reactivex.Single

interface IHistoryRepository {

    val inGameCoupons: Observable<HistoryCouponsDTO>

    val finishedCoupons: Observable<HistoryCouponsDTO>

    val historyCoupons: Observable<HistoryCouponsDTO>

    fun retrieveHistory()

    fun clearHistory()

    /**
     * Because the parameter is vararg, callers may pass zero, one or many event ids.
     */
    fun getCouponsByEventId(vararg event: Int): Observable<HistoryCouponsDTO>

    fun getCouponInfoByMarker(markerId: String): Single<ExtendedCouponInfo>
}
