/*
 * A filter that passes only non-empty coupon item lists, so an empty list is dropped.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object CartInnerViewModelClosure17 : Predicate<List<CouponItemVO>> {
  override fun test(couponItems: List<CouponItemVO>) = couponItems.isNotEmpty()
}
