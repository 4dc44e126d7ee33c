/*
 * Holds the values shown for one lottery coupon in the operations history, from stake states to
 * drawn numbers.
 */
package com.meldalor.operations.impl.ui.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.vo.CouponAmountChangeState

/**
 * Unlike LineHistoryCoupon, the monetary stake may be null here, and subNumbers is optional while
 * mainNumbers is required.
 */
data class LotteryHistoryCoupon(
    val couponState: OperationCouponState?,
    val markerVO: IStringVO,
    val date: IStringVO,
    val time: IStringVO,
    val monetaryStakeState: CouponAmountChangeState?,
    val bonusStakeState: CouponAmountChangeState?,
    val useBettingTermsV2: Boolean,
    val ticketId: IStringVO,
    val productName: IStringVO,
    val drawNum: IStringVO,
    val mainNumbers: IStringVO,
    val subNumbers: IStringVO?,
)
