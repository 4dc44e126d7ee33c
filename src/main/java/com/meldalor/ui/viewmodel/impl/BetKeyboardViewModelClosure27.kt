/*
 * Gives true only when t2 is true, t3.canSubmit holds and t1 is false; for example, (false, true,
 * canSubmit) gives true.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IBetKeyboardViewModel
import io.reactivex.functions.Function3

internal object BetKeyboardViewModelClosure27 : Function3<Boolean, Boolean, IBetKeyboardViewModel.CouponItemsStatus, Boolean> {

  override fun apply(t1: Boolean, t2: Boolean, t3: IBetKeyboardViewModel.CouponItemsStatus): Boolean {
    return t2 && t3.canSubmit && !t1
  }
}
