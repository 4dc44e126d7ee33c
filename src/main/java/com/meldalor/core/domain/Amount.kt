/*
 * Pairs a BigDecimal value with its currency; trimming returns a new Amount and leaves the
 * original unchanged.
 */
package com.meldalor.core.domain

import com.meldalor.core.currency.ICurrency
import java.math.BigDecimal
import java.math.RoundingMode

data class Amount(
    val value: BigDecimal,
    val currency: ICurrency
) {

    fun createTrimmedToFracSize(fracSize: Int): Amount {
        // DOWN truncates toward zero: 1.239 at scale 2 gives 1.23, -1.239 gives -1.23, and 1.2 at
        // scale 3 pads to 1.200.
        val trimmedValue = value.setScale(fracSize, RoundingMode.DOWN)
        return Amount(
            value = trimmedValue,
            currency = currency
        )
    }
}
