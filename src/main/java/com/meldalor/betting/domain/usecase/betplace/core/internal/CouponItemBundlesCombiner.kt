/*
 * Adapts BetUcUtil.createCouponItemBundles to an RxJava Function3, so combineLatest can call it
 * with the latest accepted items, unaccepted items and bet change settings whenever any of the
 * three emits.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.sdk.bet.BetChangeSettings
import io.reactivex.functions.Function3

internal class CouponItemBundlesCombiner :
    Function3<
        List<AcceptedCouponItem>,
        List<CouponItem>,
        BetChangeSettings,
        List<CouponItemBundle>
        > {

    override fun apply(
        acceptedCouponItems: List<AcceptedCouponItem>,
        unacceptedCouponItems: List<CouponItem>,
        settings: BetChangeSettings
    ): List<CouponItemBundle> = BetUcUtil.createCouponItemBundles(
        acceptedCouponItems,
        unacceptedCouponItems,
        settings
    )
}
