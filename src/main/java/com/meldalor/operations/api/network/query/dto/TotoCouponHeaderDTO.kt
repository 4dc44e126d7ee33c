/*
 * Holds a toto coupon's header values; only calcTime may be null.
 */
package com.meldalor.operations.api.network.query.dto

data class TotoCouponHeaderDTO(
    val betTypeName: String,
    val regId: String,
    val currency: String,
    val checkCode: String,
    val sum: Double,
    val regTime: Long,
    val calcTime: Long?,
)
