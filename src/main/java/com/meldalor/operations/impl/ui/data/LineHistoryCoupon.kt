/*
 * Holds the values shown for one sports-line coupon in the operations history: text fields as
 * IStringVO, stake states, the bet list and the subscription.
 */
package com.meldalor.operations.impl.ui.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.history.api.domain.model.CouponHistoryBetItem
import com.meldalor.history.api.domain.model.CouponHistorySubscription

/**
 * Only couponState and bonusStakeState may be null, and equality covers all twelve fields.
 */
data class LineHistoryCoupon(
    val couponState: OperationCouponState?,
    val type: IStringVO,
    val marker: String,
    val markerVO: IStringVO,
    val date: IStringVO,
    val time: IStringVO,
    val monetaryStakeState: CouponAmountChangeState,
    val bonusStakeState: CouponAmountChangeState?,
    val coefOrSystemValue: IStringVO,
    val betList: List<CouponHistoryBetItem>,
    val subscription: CouponHistorySubscription,
    val useBettingTermsV2: Boolean,
)
