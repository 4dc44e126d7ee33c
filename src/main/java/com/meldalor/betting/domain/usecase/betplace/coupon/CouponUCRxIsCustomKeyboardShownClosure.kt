/*
 * Tests whether the list of accepted coupon items is empty; only an empty list passes.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import io.reactivex.functions.Predicate

internal object CouponUCRxIsCustomKeyboardShownClosure : Predicate<List<AcceptedCouponItem>> {
    override fun test(it: List<AcceptedCouponItem>): Boolean = it.isEmpty()
}
