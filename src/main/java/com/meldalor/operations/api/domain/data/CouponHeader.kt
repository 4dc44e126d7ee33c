/*
 * Summary fields shared by both coupon kinds; the win sums and the calculation time may be null.
 */
package com.meldalor.operations.api.domain.data

data class CouponHeader(
    val regId: String,
    val state: String,
    val currency: String,
    val sum: Double,
    val winSum: Double?,
    val checkCode: String,
    val regTime: Long,
    val calcTime: Long?,
    val bonusAccountSum: Double,
    val bonusAccountWinSum: Double?
)
