package com.solrerix.bets.impl.network.dto

// Тип ставки, который мы не поддержали в Android-приложении
data class CouponUnknownDTO(
    val betTypeName: String?
) : CouponExtraFieldDTO
