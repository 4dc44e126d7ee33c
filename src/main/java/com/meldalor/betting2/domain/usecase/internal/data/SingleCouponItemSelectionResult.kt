/*
 * Wraps a single shouldHide flag as the result of selecting a coupon item.
 */
package com.meldalor.betting2.domain.usecase.internal.data

internal data class SingleCouponItemSelectionResult(
    val shouldHide: Boolean
)
