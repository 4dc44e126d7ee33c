/*
 * Combiner that ignores its Long argument and returns the Coupon.Builder unchanged, so only the
 * builder flows on.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.bet.model.Coupon
import io.reactivex.functions.BiFunction

internal object SingleBetViewModelClosure4: BiFunction<Long, Coupon.Builder, Coupon.Builder> {
    override fun apply(value: Long, coupons: Coupon.Builder) = coupons
}
