/*
 * Pushes each built Coupon.Builder into the given BehaviorRelay, so current and later subscribers
 * receive the latest one.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.bet.model.Coupon
import com.jakewharton.rxrelay2.BehaviorRelay

internal class BaseBettableViewModelBuildCouponClosure3(
        private val resultingCouponRelay: BehaviorRelay<Coupon.Builder>
) : (Coupon.Builder) -> Unit {
    override fun invoke(couponBuilder: Coupon.Builder) = resultingCouponRelay.accept(couponBuilder)
}
