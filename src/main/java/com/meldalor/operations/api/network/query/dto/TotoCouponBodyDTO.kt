package com.meldalor.operations.api.network.query.dto

/** The body of a toto coupon. */
data class TotoCouponBodyDTO(
    val sumRub: Double?,
    val nVar: Int,
    val games: List<TotoItemDTO>,
)
