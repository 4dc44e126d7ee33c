/*
 * Wraps a LotteryHistoryCoupon so it can be passed to the lottery coupon model as viewObject.
 */
package com.meldalor.operations.impl.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.operations.impl.ui.data.LotteryHistoryCoupon

data class LotteryHistoryCouponVO(
    val coupon: LotteryHistoryCoupon
) : IViewObject
