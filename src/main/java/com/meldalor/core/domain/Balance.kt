/*
 * Wraps a raw monetary value and an optional bonus value into Amounts of one currency, computed
 * once at construction. The bonus is null when no bonus value was given.
 */
package com.meldalor.core.domain

import com.meldalor.core.currency.ICurrency
import java.math.BigDecimal

data class Balance(
    private val monetaryValue: BigDecimal,
    private val bonusValue: BigDecimal?,
    val currency: ICurrency
) {

    val monetary = Amount(
        value = monetaryValue,
        currency = currency
    )

    val bonus = bonusValue?.let {
        Amount(
            value = it,
            currency = currency
        )
    }

    /**
     * Without a bonus, total is the same object as monetary. With one, the values add, for example
     * 10.50 + 2.0 = 12.50, using the larger of the two scales.
     */
    val total = bonusValue?.let {
        val totalValue = monetaryValue + it
        Amount(
            value = totalValue,
            currency = currency
        )
    } ?: monetary
}
