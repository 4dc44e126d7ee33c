/*
 * Passes only non-empty bundle lists. An empty list would make first() in
 * SingleBetUCPresentationSingleBetInfoClosure2 throw.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.coupon.domain.data.CouponItemBundle
import io.reactivex.functions.Predicate

internal object SingleBetUCPresentationSingleBetInfoClosure : Predicate<List<CouponItemBundle>> {

    override fun test(couponItemBundles: List<CouponItemBundle>) = couponItemBundles.isNotEmpty()
}
