package com.meldalor.core.session.impl.fon.network.dto

/**
 * Structure specifies the currency symbol, conversion rate and fraction size (that is the number of
 * numbers after the decimal point).
 * ### Class attributes
 * - **currency** — Currency symbol.
 * - **rate** (optional) — Conversion rate.
 * - **fracSize** — Number of numbers after the decimal point.
 * - **betRoundAccuracy** (optional) — Rounding accuracy of bets.
 */
data class CurrencyDTO(
    val currency: String,
    val fracSize: Int,
    val betRoundAccuracy: Double?,
    val rate: Double?
)
