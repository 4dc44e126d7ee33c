package com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.api.network.data.Coupon

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Source of the current coupon.
 */
interface ICouponProvider {

    /**
     * Emits with the current coupon info on every coupon update.
     */
    val rxCoupon: Observable<Coupon>

    /**
     * Subscribes to coupon changes updating the coupon.
     */
    fun trackCouponChanges(): Completable
}
