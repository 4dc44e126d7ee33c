/*
 * Carries a coupon marker string plus two further marker part strings.
 */
package com.meldalor.superexpress.domain.history.model

data class SuperexpressHistoryCouponData(
        val marker: String,
        val markerFirstPart: String,
        val markerSecondPart: String
)
