/*
 * State of the coupon mode bar: the coupon item count and a nullable aggregate quote.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.betting2.domain.usecase.internal.data.Quote

data class CouponModeBarState(
    val couponItemsCount: Int,
    val aggregateQuote: Quote?
)
