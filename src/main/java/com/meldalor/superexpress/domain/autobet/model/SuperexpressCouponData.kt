/*
 * Pairs a coupon's id, drawing number and date strings with its SDK SuperexpressAutobetCoupon
 * object.
 */
package com.meldalor.superexpress.domain.autobet.model

import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon

data class SuperexpressCouponData(
    val id: String,
    val drawingNumber: String,
    val date: String,
    val dto: SuperexpressAutobetCoupon
)
