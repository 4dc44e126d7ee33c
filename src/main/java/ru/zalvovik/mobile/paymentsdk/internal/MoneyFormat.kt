/*
 * Formats Amount values as money strings and tests whether they are negative or positive. Every
 * currency uses the same ru-style number pattern, and only the symbol changes per currency.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

private const val rubSymbol = "₽"
/**
 * Shows exactly two fraction digits after a comma and groups thousands with the ru locale
 * separator. For example, 1234.5 becomes 1 234,50, with the locale's grouping character between
 * the 1 and the 234.
 */
private val rubFormat: DecimalFormat =
    DecimalFormat("#,###,##0.##", DecimalFormatSymbols(Locale.forLanguageTag("ru")).apply {
        decimalSeparator = ','
    }).apply { minimumFractionDigits = 2 }

private val rubCurrency: Currency = Currency.getInstance("RUB")

internal fun Amount.formatMoney(): String {
    val currencySymbol = when (currency) {
        // RUB gets the fixed ₽ sign instead of the symbol Currency gives for the default locale.
        rubCurrency -> rubSymbol
        else -> currency.symbol
    }
    val formattedAmount = rubFormat.format(value)
    // The non-breaking space keeps the number and the currency sign together on one line.
    return "$formattedAmount\u00A0$currencySymbol"
}

internal fun Amount.isNegative() = value < BigDecimal.ZERO

internal fun Amount.isPositive() = value > BigDecimal.ZERO

/**
 * Formats the amount without its sign, for rows that show a sum as a plain positive value.
 */
internal fun Amount.formatToPositiveMoney(): String = copy(value = value.abs()).formatMoney()
