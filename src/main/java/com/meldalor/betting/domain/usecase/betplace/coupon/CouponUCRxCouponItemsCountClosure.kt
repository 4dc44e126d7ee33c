/*
 * Emits the number of accepted coupon items, which is zero for an empty list.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import io.reactivex.functions.Function

internal object CouponUCRxCouponItemsCountClosure : Function<List<AcceptedCouponItem>, Int> {
    override fun apply(it: List<AcceptedCouponItem>): Int = it.size
}
