/*
 * Turns a list of coupon item bundles into coupon item view objects. The selected item is marked
 * by the data pack's selected composite quote ID, and the manual-accept option is suppressed for
 * every item.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.betting.domain.usecase.betplace.coupon.internal.CouponUcUtil
import com.meldalor.coupon.domain.data.CouponItemBundle
import io.reactivex.functions.BiFunction

class FastBetUCSpecialInlinedCombineLatestClosure<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val couponItemsDataPack = t2 as CouponItemsDataPack

        // The output keeps the input order and size. An empty bundle list gives an empty list.
        return (t1 as List<CouponItemBundle>).map { bundle ->
            CouponUcUtil.createCouponItemVO(
                bundle,
                selectedCouponCompositeQuoteID = couponItemsDataPack.selectedCouponItemCompositeQuoteID,
                shouldSuppressManualAcceptOption = true
            )
        } as R
    }
}
