/*
 * Leaves only the item at the stored index available, mutating each item in place.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO

internal class CartInnerViewModelWentToSingleClosure(
        private val index: Int
) : (Int, CouponItemVO) -> CouponItemVO {
  override fun invoke(position: Int, couponItem: CouponItemVO): CouponItemVO {
    // For index 1, position 1 gets true and every other position gets false.
    couponItem.available = position == index
    return couponItem
  }
}
