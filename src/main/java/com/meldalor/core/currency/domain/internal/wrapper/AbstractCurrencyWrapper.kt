/*
 * Shared base for currency objects identified by a code string, adding special symbols and number
 * formats for CAD, KZT, UZS and RUB. Subclasses call getSpecialNumberFormat or getSpecialFormat
 * first and fall back to their own formatting when these return null. getCustomNumberFormat builds
 * the format and then reads the symbol back through getSymbol, so the subclass's symbol lookup
 * decides what gets printed. Equality and hashing depend on the code alone.
 */
package com.meldalor.core.currency.domain.internal.wrapper

import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.currency.api.domain.ICurrency
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

abstract class AbstractCurrencyWrapper(
    override val currencyCode: String,
    private val appVariant: AppVariant
) : ICurrency {

    /**
     * The locale is not consulted: CAD and UZS print their own code as the symbol, KZT and RUB get
     * a sign, and any other code yields null so that the subclass chooses.
     */
    protected open fun getSpecialSymbol(locale: Locale?): String? =
        when (currencyCode) {
            CODE_CAD -> CODE_CAD
            CODE_KZT -> "₸"
            CODE_UZS -> CODE_UZS
            CODE_RUB -> "₽"
            else -> null
        }

    /**
     * RUB is always formatted in Russian with comma separators and CAD in Canadian French, while
     * KZT and UZS keep the caller's locale; all codes except KZT use a non-breaking space for
     * grouping so that an amount such as 1 234 567 does not wrap.
     */
    protected open fun getSpecialNumberFormat(
        minFractionDigits: Int,
        maxFractionDigits: Int,
        withCurrencySymbol: Boolean,
        locale: Locale
    ): NumberFormat? =
        when (currencyCode) {
            CODE_KZT -> getCustomNumberFormat(
                minFractionDigits = minFractionDigits,
                maxFractionDigits = maxFractionDigits,
                withCurrencySymbol = withCurrencySymbol,
                locale = locale
            )
            CODE_RUB -> getCustomNumberFormat(
                minFractionDigits = minFractionDigits,
                maxFractionDigits = maxFractionDigits,
                withCurrencySymbol = withCurrencySymbol,
                monetaryDecimalSeparator = ',',
                decimalSeparator = ',',
                groupingSeparator = NON_BREAKING_SPACE,
                locale = Locale("ru")
            )
            CODE_CAD -> getCustomNumberFormat(
                minFractionDigits = minFractionDigits,
                maxFractionDigits = maxFractionDigits,
                withCurrencySymbol = withCurrencySymbol,
                groupingSeparator = NON_BREAKING_SPACE,
                locale = Locale.CANADA_FRENCH
            )
            CODE_UZS -> getCustomNumberFormat(
                minFractionDigits = minFractionDigits,
                maxFractionDigits = maxFractionDigits,
                withCurrencySymbol = withCurrencySymbol,
                groupingSeparator = NON_BREAKING_SPACE,
                locale = locale
            )
            else -> null
        }

    /**
     * Fraction digits are set on either the plain or the currency instance, but separators and the
     * symbol are overridden only when the instance is a DecimalFormat, because only that type
     * takes DecimalFormatSymbols.
     */
    private fun getCustomNumberFormat(
        minFractionDigits: Int,
        maxFractionDigits: Int,
        withCurrencySymbol: Boolean,
        monetaryDecimalSeparator: Char? = null,
        decimalSeparator: Char? = null,
        groupingSeparator: Char? = null,
        locale: Locale
    ): NumberFormat {

        val numberFormat = if (withCurrencySymbol) {
            NumberFormat.getCurrencyInstance(locale)
        } else {
            NumberFormat.getInstance(locale)
        }

        numberFormat.minimumFractionDigits = minFractionDigits
        numberFormat.maximumFractionDigits = maxFractionDigits

        if (numberFormat is DecimalFormat) {
            with(DecimalFormatSymbols()) {
                if (withCurrencySymbol) {
                    // Currency has to be assigned first, because setting it on
                    // DecimalFormatSymbols also resets currencySymbol.
                    currency = numberFormat.currency
                    currencySymbol = getSymbol()
                }
                monetaryDecimalSeparator?.let { this.monetaryDecimalSeparator = it }
                decimalSeparator?.let { this.decimalSeparator = it }
                groupingSeparator?.let { this.groupingSeparator = it }
                numberFormat.decimalFormatSymbols = this
            }
        }

        return numberFormat
    }

    /**
     * Uses fractionDigits as both minimum and maximum, so with 2 the value 5 becomes 5.00 and
     * 5.678 becomes 5.68 under HALF_UP. Codes without a special format return null, and the FON_RU
     * variant never shows a symbol.
     */
    protected open fun getSpecialFormat(
        amount: BigDecimal?,
        fractionDigits: Int,
        locale: Locale,
        roundingMode: RoundingMode,
        withCurrencySymbol: Boolean
    ): String? = getSpecialNumberFormat(
        minFractionDigits = fractionDigits,
        maxFractionDigits = fractionDigits,
        withCurrencySymbol = withCurrencySymbol && (appVariant != AppVariant.FON_RU),
        locale = locale
    )?.also { format ->
        format.roundingMode = roundingMode
    }?.format(amount)

    /**
     * Any ICurrency with the same code counts as equal, whatever its class or app variant, and
     * hashCode uses the same code to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICurrency) return false
        return currencyCode == other.currencyCode
    }

    override fun hashCode(): Int = currencyCode.hashCode()

    companion object {
        protected const val CODE_UZS = "UZS"
        protected const val CODE_KZT = "KZT"
        protected const val CODE_RUB = "RUB"
        protected const val CODE_CAD = "CAD"

        private const val NON_BREAKING_SPACE = '\u00A0'
    }
}
