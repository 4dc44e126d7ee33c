/*
 * Holds display-ready data for one line-bet coupon in operation history: StringVO texts, an
 * optional OperationCouponState, a bonus flag and its list of CouponHistoryBetItem bets.
 */
package com.meldalor.operations.domain.model

import com.meldalor.core.vo.StringVO
import com.meldalor.history.domain.model.CouponHistoryBetItem

data class LineHistoryCoupon(
    val couponState: OperationCouponState?,
    val type: StringVO,
    val marker: StringVO,
    val isBonusBet: Boolean,
    val date: StringVO,
    val time: StringVO,
    val sum: StringVO,
    val outcomeFormatted: StringVO?,
    val potentialWinFormatted: StringVO?,
    val win: StringVO?,
    val coefOrSystemValue: StringVO,
    val betList: List<CouponHistoryBetItem>
)
