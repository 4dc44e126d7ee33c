package com.solrerix.bets.impl.network.dto

// инлайн-игры
data class CouponNativeCasinoDTO(
    val gameId: String,
    val gameCaption: String,
    val gameProviderId: String,
    val gameProviderCaption: String,
    val gameBetTypeId: String,
    val gameBetTypeCaption: String,
    val externalRoundId: String,
    val isFreespin: Boolean,
    val freespinBetSum: Double?
) : CouponExtraFieldDTO
