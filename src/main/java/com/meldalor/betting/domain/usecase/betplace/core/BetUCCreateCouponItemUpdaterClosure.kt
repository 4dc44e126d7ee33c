/*
 * Maps each accepted coupon item to its lastAccepted CouponItem for an RxJava map step, keeping
 * list order and size.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import io.reactivex.functions.Function

internal object BetUCCreateCouponItemUpdaterClosure : Function<List<AcceptedCouponItem>, List<CouponItem>> {
    override fun apply(items: List<AcceptedCouponItem>): List<CouponItem> =
        items.map { it.lastAccepted }
}
