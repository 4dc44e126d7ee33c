/*
 * Holds the coupon mode bar's item count, optional aggregate quote and whether the bet type is
 * system.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.betting.api.domain.usecase.internal.data.Quote

data class CouponModeBarState(
    val couponItemsCount: Int,
    val aggregateQuote: Quote?,
    val isSystemBetType: Boolean
)
