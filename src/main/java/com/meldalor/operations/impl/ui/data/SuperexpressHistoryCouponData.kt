/*
 * Holds a coupon marker both whole and as two parts, each possibly null.
 */
package com.meldalor.operations.impl.ui.data

data class SuperexpressHistoryCouponData(
    val marker: String?,
    val markerFirstPart: String?,
    val markerSecondPart: String?
)
