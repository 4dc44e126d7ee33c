/*
 * A combiner that ignores the pending keyboard event and returns the coupon item list unchanged.
 * The event's content never affects the result.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.PendingKeyboardEvent
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.BiFunction

internal object CartInnerViewModelClosure18 : BiFunction<PendingKeyboardEvent, List<CouponItemVO>, List<CouponItemVO>> {
  override fun apply(pendingKeyboardEvent: PendingKeyboardEvent, couponItems: List<CouponItemVO>) =
      couponItems
}
