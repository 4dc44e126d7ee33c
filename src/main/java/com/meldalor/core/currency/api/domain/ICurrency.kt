/*
 * Parcelable currency that exposes its code, default fraction digits and symbol, and formats
 * amounts with a given digit count, locale and rounding mode.
 */
package com.meldalor.core.currency.api.domain

import android.os.Parcelable

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

interface ICurrency : Parcelable {
    val currencyCode: String
    val defaultFractionDigits: Int
    fun getSymbol(locale: Locale? = null): String

    /**
     * withCurrencySymbol defaults to true, so output includes the symbol unless the caller passes
     * false.
     */
    fun format(amount: BigDecimal,
               fractionDigits: Int,
               locale: Locale,
               roundingMode: RoundingMode,
               withCurrencySymbol: Boolean = true)
            : String

    fun format(amount: Double,
               fractionDigits: Int,
               locale: Locale,
               roundingMode: RoundingMode)
            : String

    fun createNumberFormat(minFractionDigits: Int,
                           maxFractionDigits: Int,
                           withCurrencySymbol: Boolean = true,
                           locale: Locale)
            : NumberFormat
}
