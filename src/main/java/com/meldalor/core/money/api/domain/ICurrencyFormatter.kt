/*
 * Declares a money formatter that turns numbers, Amount values and Limits into display strings.
 * Parameters left out of a call fall back to the formatter's own currency, locale and fracSize,
 * read again on each call.
 */
package com.meldalor.core.money.api.domain

import com.meldalor.core.currency.api.domain.ICurrency
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

interface ICurrencyFormatter {

    val locale: Locale

    val currency: ICurrency

    /**
     * Number of fraction digits used when a call gives no frac.
     */
    val fracSize: Int

    /**
     * Rounding defaults to FLOOR, so extra digits are cut toward negative infinity instead of
     * going to the nearest value.
     */
    fun format(
        amount: Double,
        currency: ICurrency = this.currency,
        locale: Locale = this.locale,
        frac: Int = fracSize,
        roundingMode: RoundingMode = RoundingMode.FLOOR,
        withCurrencySymbol: Boolean = true
    ): String

    fun format(
        amount: BigDecimal,
        currency: ICurrency = this.currency,
        locale: Locale = this.locale,
        frac: Int = fracSize,
        roundingMode: RoundingMode = RoundingMode.FLOOR,
        withCurrencySymbol: Boolean = true
    ): String

    fun format(
        amount: Amount,
        locale: Locale = this.locale,
        frac: Int = fracSize,
        roundingMode: RoundingMode = RoundingMode.FLOOR
    ): String

    fun format(limits: Limits, locale: Locale = this.locale): String

    fun format(from: String): String

    fun format(from: String, to: String): String

    fun balanceFormat(
        amount: Double,
        currency: ICurrency = this.currency,
        locale: Locale = this.locale
    ): String

    fun balanceFormat(amount: Amount, locale: Locale = this.locale): String

    fun balanceFormat(limits: Limits, locale: Locale = this.locale): String
}
