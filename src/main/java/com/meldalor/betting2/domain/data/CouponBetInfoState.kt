/*
 * Holds the current bet type, whether the bet type can be picked, and a nullable aggregate quote.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.betting2.domain.usecase.internal.data.Quote
import com.meldalor.coupon.domain.data.BetType

data class CouponBetInfoState(
    val currentBetType: BetType,
    val isBetTypePickingAvailable: Boolean,
    val aggregateQuote: Quote?
)
