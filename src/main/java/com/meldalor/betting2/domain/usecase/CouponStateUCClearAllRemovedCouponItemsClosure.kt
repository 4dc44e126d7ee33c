/*
 * RxJava function that maps each coupon item bundle to its coupon item's event ID, so an empty
 * list gives an empty result.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.coupon.domain.data.CouponItemBundle

import io.reactivex.functions.Function

internal object CouponStateUCClearAllRemovedCouponItemsClosure : Function<List<CouponItemBundle>, List<Int>> {
    override fun apply(bundles: List<CouponItemBundle>): List<Int> {
        return bundles.map { it.couponItem.eventID }
    }
}
