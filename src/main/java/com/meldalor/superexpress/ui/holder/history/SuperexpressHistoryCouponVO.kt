/*
 * Wraps a single history coupon as the view object that the coupon Epoxy model binds.
 */
package com.meldalor.superexpress.ui.holder.history

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon

data class SuperexpressHistoryCouponVO(
    val coupon: SuperexpressHistoryCoupon
) : IViewObject
