/*
 * Immutable view state for the bet-type row: current type, whether switching is allowed, and an
 * optional combined quote.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.ui.vo.diff.QuoteVO

data class CouponBetInfoStateVO(
    val currentBetType: BetType,
    val isBetTypePickingAvailable: Boolean,
    val aggregateQuote: QuoteVO?
): IViewObject
