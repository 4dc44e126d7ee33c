/*
 * One super express draw with its end time, money figures, bet limits and games.
 */
package com.meldalor.superexpress.api.domain.usecase.models

data class SuperexpressData(val id: Int, val endedTimeMillis: Long, val currencyID: Int, val jackpot: Double, val poolSum: Double,
        val minBetForVariant: Double, val maxBet: Double, val games: List<SuperexpressGame>)
