/*
 * Packs three coupon item lists into a CouponItemsStatus in the order received.
 * BetKeyboardViewModelClosure27 later reads that status's canSubmit flag.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import com.meldalor.ui.viewmodel.contract.IBetKeyboardViewModel
import io.reactivex.functions.Function3

internal object BetKeyboardViewModelClosure8 : Function3<List<CouponItemVO>, List<CouponItemVO>, List<CouponItemVO>, IBetKeyboardViewModel.CouponItemsStatus> {

  override fun apply(
    t1: List<CouponItemVO>,
    t2: List<CouponItemVO>,
    t3: List<CouponItemVO>
  ): IBetKeyboardViewModel.CouponItemsStatus {
    return IBetKeyboardViewModel.CouponItemsStatus(t1, t2, t3)
  }
}
