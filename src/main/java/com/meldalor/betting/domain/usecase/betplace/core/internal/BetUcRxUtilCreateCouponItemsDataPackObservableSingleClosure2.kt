/*
 * Rx filter predicate that lets only non-empty lists of accepted coupon items through, so empty
 * lists are dropped from the stream.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import io.reactivex.functions.Predicate

internal object BetUcRxUtilCreateCouponItemsDataPackObservableSingleClosure2 : Predicate<List<AcceptedCouponItem>> {

    override fun test(couponItems: List<AcceptedCouponItem>): Boolean {
        return couponItems.isNotEmpty()
    }
}
