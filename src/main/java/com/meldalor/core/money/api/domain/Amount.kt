package com.meldalor.core.money.api.domain

import com.meldalor.core.currency.api.domain.ICurrency
import java.math.BigDecimal
import java.math.RoundingMode

data class Amount(
        val value: BigDecimal,
        val currency: ICurrency
) {

    /**
     * Clip the fraction size of the value
     * @param fracSize new fractional size
     * @return new [Amount] object.
     */
    fun createTrimmedToFracSize(fracSize: Int): Amount {
        // Truncates toward zero, never rounding up: 12.349 with fracSize 2 gives 12.34, and -1.239
        // gives -1.23.
        return Amount(value.setScale(fracSize, RoundingMode.DOWN), currency)
    }

}
