/*
 * Immutable view state carrying the one coupon item a single-bet info widget shows.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.coupon.ui.vo.CouponItemVO

data class SingleBetInfoStateVO(val couponItem: CouponItemVO) : IViewObject
