/*
 * Maps every list of accepted coupon items to false, whether it is empty or not, without reading
 * its contents.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import io.reactivex.functions.Function

internal object FastBetUCRxIsCustomKeyboardShownClosure2 : Function<List<AcceptedCouponItem>, Boolean> {
    override fun apply(it: List<AcceptedCouponItem>): Boolean = false
}
