/*
 * Holds one-click betting, favorite bet sum, balance hiding and deposit or withdraw amount
 * preferences mapped from JSON by Gson.
 */
package com.meldalor.core.profile.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key sessionLifetime fills sessionLifetimeMinutes, a value in minutes; favorite deposit
 * and withdraw sums are lists of Long amounts.
 */
data class CommonSettingsDTO(
    val oneClickBet: Boolean,
    val oneClickBetSum: Double?,
    val newBetSumByPrev: Boolean,
    val flexOptions: String?,
    val favoriteBetsSumKind: Int?,
    val favoriteBetsSumPercent: String?,
    val favoriteBetsSumAbsolute: String?,
    @SerializedName("sessionLifetime")
    val sessionLifetimeMinutes: Int?,
    val hideBalance: Boolean,
    val hideBetsProfit: Boolean?,
    val loyaltyHiddenNoticeIds: String?,
    val favoriteDepositSum: List<Long>,
    val favoriteWithdrawSum: List<Long>,
)
