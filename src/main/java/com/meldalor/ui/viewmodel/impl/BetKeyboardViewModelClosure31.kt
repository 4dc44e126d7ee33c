/*
 * Builds PlaceBetData from five combined values. The first value, typed Any, is discarded. The
 * other four go into PlaceBetData in the order received.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.BetType
import com.meldalor.sdk.bet.model.CouponType
import io.reactivex.functions.Function5

internal object BetKeyboardViewModelClosure31 :
  Function5<Any, BetType, Boolean, CouponType, Int, BetKeyboardViewModel.PlaceBetData> {

  override fun apply(
    t1: Any,
    t2: BetType,
    t3: Boolean,
    t4: CouponType,
    t5: Int
  ): BetKeyboardViewModel.PlaceBetData {
    return BetKeyboardViewModel.PlaceBetData(t2, t3, t4, t5)
  }
}
