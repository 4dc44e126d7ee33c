package com.solrerix.bets.impl.network.dto

// Спорт
data class CouponSportDTO(
    val betMode: String,
    val bonusBet: Long,
    val couponType: String,
    val systemParam: Int,
    val couponK: Double,
    val couponOriginalK: Double,
    val regCode: String,
    val sport: String,
    val betCount: Int
) : CouponExtraFieldDTO
