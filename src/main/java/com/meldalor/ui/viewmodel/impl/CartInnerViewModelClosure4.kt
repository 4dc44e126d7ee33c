/*
 * Builds an UnconfirmedCouponsRequest from coupon items plus a flag that is true when every item
 * can bet.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object CartInnerViewModelClosure4 :
        Function<List<CouponItemVO>, CartInnerViewModel.UnconfirmedCouponsRequest> {
  /**
   * An empty list gives true, because all() holds vacuously.
   */
  override fun apply(t: List<CouponItemVO>) =
          CartInnerViewModel.UnconfirmedCouponsRequest(t, t.all { it.canBet })
}
