/*
 * Maps a list of coupon items to its size, so an empty list gives 0.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object BetKeyboardViewModelClosure4 : Function<List<CouponItemVO>, Int> {

  override fun apply(it: List<CouponItemVO>) = it.size
}
