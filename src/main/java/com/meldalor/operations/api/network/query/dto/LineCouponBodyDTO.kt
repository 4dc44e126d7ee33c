package com.meldalor.operations.api.network.query.dto

/**
 * The body of a line coupon: the legs plus the bet metadata
 * (kind / system / bonus flag).
 */
data class LineCouponBodyDTO(
    val kind: String,
    val system: Int?,
    val bonusBetKind: String?,
    val bets: List<LineBetDTO>?,
)
