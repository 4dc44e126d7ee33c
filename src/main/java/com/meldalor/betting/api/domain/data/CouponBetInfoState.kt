/*
 * Groups the coupon's current bet type, whether another can be picked, and a nullable aggregate
 * quote.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.betting.api.domain.usecase.internal.data.Quote
import com.meldalor.coupon.api.domain.data.BetType

data class CouponBetInfoState(
        val currentBetType: BetType,
        val isBetTypePickingAvailable: Boolean,
        val aggregateQuote: Quote?,
)
