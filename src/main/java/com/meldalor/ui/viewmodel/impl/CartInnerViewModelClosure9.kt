/*
 * A combiner that ignores the bet controller status and returns the list-and-Int pair it receives
 * unchanged. The status never affects the result.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.BiFunction

internal object CartInnerViewModelClosure9 : BiFunction<IBetController.Status, Pair<List<CouponItemVO>, Int>, Pair<List<CouponItemVO>, Int>> {
  override fun apply(
          t1: IBetController.Status,
          t2: Pair<List<CouponItemVO>, Int>) = t2
}
