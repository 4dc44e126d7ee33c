/*
 * Carries a line coupon's header values as an immutable data class; only calcTime, outcome and
 * bonusAccountOutcome may be null.
 */
package com.meldalor.operations.api.network.query.dto

data class LineCouponHeaderDTO(
    val betTypeName: String,
    val regId: String,
    val currency: String,
    val checkCode: String,
    val sum: Double,
    val regTime: Long,
    val calcTime: Long?,
    val outcome: Double?,
    val state: String,
    val bonusAccountSum: Double,
    val bonusAccountOutcome: Double?,
)
