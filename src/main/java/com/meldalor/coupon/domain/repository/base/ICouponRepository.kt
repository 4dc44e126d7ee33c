/*
 * Contract for a coupon store. Every read is offered both as an Observable and as a direct value,
 * and every write returns a Completable. rxItemsChangedSignal gives listeners a data-free Unit
 * event tied to writes.
 */
package com.meldalor.coupon.domain.repository.base

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemState
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface ICouponRepository {
    val rxAcceptedCouponItems: Observable<List<AcceptedCouponItem>>
    val acceptedCouponItems: List<AcceptedCouponItem>
    val rxAcceptedCouponItemsCount: Observable<Int>
    val acceptedCouponItemsCount: Int
    /**
     * An Optional carries the nullable aggregatedQuoteValue through a stream that cannot hold
     * null.
     */
    val rxAggregatedQuoteValue: Observable<Optional<Double>>
    val aggregatedQuoteValue: Double?
    val rxItemsChangedSignal: Observable<Unit>

    fun addOrUpdateCouponItem(couponItem: CouponItem, state: CouponItemState): Completable

    fun removeCouponItem(eventID: Int): Completable

    fun removeCouponItems(eventIDs: List<Int>): Completable

    /**
     * By default an update may apply partially and notifies listeners. Callers pass
     * withoutNotification = true to update silently.
     */
    fun updateCouponItems(
        couponItems: List<CouponItem>,
        state: CouponItemState,
        allowPartialUpdate: Boolean = true,
        withoutNotification: Boolean = false
    ): Completable

    fun toggleCouponItems(
        couponItems: List<CouponItem>,
        state: CouponItemState
    ): Completable

    fun clear(): Completable
}
