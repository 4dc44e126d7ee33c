/*
 * A combiner that pairs a coupon item list with an Int, keeping both in that order.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.BiFunction

internal object CartInnerViewModelClosure8 :
        BiFunction<List<CouponItemVO>, Int, Pair<List<CouponItemVO>, Int>> {
  override fun apply(t1: List<CouponItemVO>, t2: Int) = Pair(t1, t2)
}
