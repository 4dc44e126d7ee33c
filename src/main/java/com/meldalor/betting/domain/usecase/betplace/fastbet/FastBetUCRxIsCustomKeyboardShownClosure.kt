/*
 * Passes a list of accepted coupon items only when it is empty; any list holding items fails the
 * test.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import io.reactivex.functions.Predicate

internal object FastBetUCRxIsCustomKeyboardShownClosure : Predicate<List<AcceptedCouponItem>> {
    override fun test(it: List<AcceptedCouponItem>): Boolean = it.isEmpty()
}
