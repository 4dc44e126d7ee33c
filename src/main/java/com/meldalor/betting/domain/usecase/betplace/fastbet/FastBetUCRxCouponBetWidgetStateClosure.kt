/*
 * Maps a list of accepted coupon items to its item count, so an empty list gives zero.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import io.reactivex.functions.Function

internal object FastBetUCRxCouponBetWidgetStateClosure : Function<List<AcceptedCouponItem>, Int> {
    override fun apply(it: List<AcceptedCouponItem>): Int = it.size
}
