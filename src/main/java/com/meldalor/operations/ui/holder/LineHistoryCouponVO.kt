/*
 * Wraps a line history coupon as a view object for list display.
 */
package com.meldalor.operations.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.operations.domain.model.LineHistoryCoupon

data class LineHistoryCouponVO(val coupon: LineHistoryCoupon) : IViewObject
