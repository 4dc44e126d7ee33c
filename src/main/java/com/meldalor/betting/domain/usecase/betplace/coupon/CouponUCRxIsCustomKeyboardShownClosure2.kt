/*
 * Maps any list of accepted coupon items, empty or not, to false, ignoring its contents.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import io.reactivex.functions.Function

internal object CouponUCRxIsCustomKeyboardShownClosure2 : Function<List<AcceptedCouponItem>, Boolean> {
    override fun apply(it: List<AcceptedCouponItem>): Boolean = false
}
