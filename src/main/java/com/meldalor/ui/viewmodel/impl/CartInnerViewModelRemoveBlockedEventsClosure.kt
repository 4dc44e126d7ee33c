/*
 * A filter that passes only non-empty coupon item lists, so an empty list emits nothing
 * downstream.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object CartInnerViewModelRemoveBlockedEventsClosure : Predicate<List<CouponItemVO>> {
  override fun test(t: List<CouponItemVO>) = t.isNotEmpty()
}
