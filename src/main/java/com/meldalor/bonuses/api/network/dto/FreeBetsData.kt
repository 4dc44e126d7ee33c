/*
 * Holds a list of free bets with an isNew flag and totals their values as a BigDecimal.
 */
package com.meldalor.bonuses.api.network.dto

import java.math.BigDecimal

data class FreeBetsData(
    val freeBets: List<FreeBetDTO>,
    val isNew: Boolean
) {
    fun getTotalValue(): BigDecimal {
        // The total is summed as a Long and then converted, so values 500 and 250 give 750, and an
        // empty list gives 0.
        var totalValue = 0L
        freeBets.forEach { freeBet ->
            totalValue += freeBet.value
        }
        return BigDecimal(totalValue)
    }
}
