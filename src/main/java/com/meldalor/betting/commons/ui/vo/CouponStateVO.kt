/*
 * Wraps the list of coupon items as one view object.
 */
package com.meldalor.betting.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.coupon.commons.ui.vo.CouponItemVO

data class CouponStateVO(
    val items: List<CouponItemVO>
) : IViewObject
