/*
 * Wraps one coupon item as a view object for single-bet info.
 */
package com.meldalor.betting.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.coupon.commons.ui.vo.CouponItemVO

data class SingleBetInfoStateVO(
    val couponItem: CouponItemVO
) : IViewObject
