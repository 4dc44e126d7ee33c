package com.solrerix.bets.impl.network.dto

// Быстрые игры
data class CouponQuickGameDTO(
    val betMode: String,
    val productId: String,
    val productCaption: String
) : CouponExtraFieldDTO
