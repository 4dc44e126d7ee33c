/*
 * Marks every coupon item available regardless of its position, mutating and returning the same
 * instance.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO

internal object CartInnerViewModelWentToExpressClosure :
        (Int, CouponItemVO) -> CouponItemVO {
  override fun invoke(p1: Int, p2: CouponItemVO): CouponItemVO {
    p2.available = true
    return p2
  }
}
