/*
 * Bundles the coupon item list with the system bet properties into one Pair so both travel
 * downstream together. The Pair holds references to the same objects, so neither value is altered.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.SystemBetProperties
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.BiFunction

internal object CartInnerViewModelPlaceBetClosure : BiFunction<List<CouponItemVO>, SystemBetProperties, Pair<List<CouponItemVO>, SystemBetProperties>> {
  override fun apply(
          couponItems: List<CouponItemVO>, systemSizeProperties: SystemBetProperties): Pair<List<CouponItemVO>, SystemBetProperties> {
    return Pair(couponItems, systemSizeProperties)
  }
}
