/*
 * Wraps one coupon as an IViewObject for SuperexpressHistoryCouponEpoxyModel.
 */
package com.meldalor.operations.impl.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon

data class SuperexpressHistoryCouponVO(val coupon: SuperexpressHistoryCoupon) : IViewObject
