/*
 * A coupon item updater that also exposes the current unaccepted coupon items as a stream.
 */
package com.meldalor.betting.commons.domain.usecase.adapter

import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.coupon.api.domain.data.CouponItem
import io.reactivex.Observable

interface ICouponItemAdapter<E, Q> : ICouponItemUpdater<E, Q> {
    val rxUnacceptedCouponItems: Observable<List<CouponItem>>
}
