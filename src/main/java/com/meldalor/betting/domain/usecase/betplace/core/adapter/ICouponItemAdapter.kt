/*
 * An updater that also exposes the resulting stream of unaccepted coupon items.
 */
package com.meldalor.betting.domain.usecase.betplace.core.adapter

import com.meldalor.coupon.domain.data.CouponItem

import io.reactivex.Observable

interface ICouponItemAdapter<E, Q> : ICouponItemUpdater<E, Q> {
    fun getRxUnacceptedCouponItems(): Observable<List<CouponItem>>
}
