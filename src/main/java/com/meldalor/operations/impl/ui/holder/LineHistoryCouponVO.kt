/*
 * Wraps a LineHistoryCoupon so it can be passed to the coupon model as viewObject.
 */
package com.meldalor.operations.impl.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.operations.impl.ui.data.LineHistoryCoupon

data class LineHistoryCouponVO(
    val coupon: LineHistoryCoupon
) : IViewObject
