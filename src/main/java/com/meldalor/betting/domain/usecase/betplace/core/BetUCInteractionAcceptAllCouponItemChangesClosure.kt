/*
 * Maps each coupon item bundle to the coupon item it turns into once its diff is accepted, keeping
 * list order and size; an empty input gives an empty list.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle

import io.reactivex.functions.Function

internal object BetUCInteractionAcceptAllCouponItemChangesClosure : Function<List<CouponItemBundle>, List<CouponItem>> {
    override fun apply(couponItemDiffs: List<CouponItemBundle>) = couponItemDiffs.map {
        it.couponItemWhenDiffAccepted
    }
}
