/*
 * A combiner that discards the Long from its first source and passes the coupon builder through
 * unchanged.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.bet.model.Coupon
import io.reactivex.functions.BiFunction

internal object CartInnerViewModelClosure : BiFunction<Long, Coupon.Builder, Coupon.Builder> {
  override fun apply(t1: Long, couponBuilder: Coupon.Builder) = couponBuilder
}
