/*
 * Pairs a decimal value with its currency.
 */
package com.meldalor.data.dto

import com.meldalor.core.currency.ICurrency

import java.math.BigDecimal
import java.math.RoundingMode

data class Amount(val value: BigDecimal, val currency: ICurrency) {

    fun createTrimmedToFracSize(fracSize: Int): Amount {
        // DOWN truncates toward zero: 1.239 at scale 2 becomes 1.23, and -1.239 becomes -1.23.
        val newAmount = this.value.setScale(fracSize, RoundingMode.DOWN)

        return Amount(newAmount, this.currency)
    }
}
