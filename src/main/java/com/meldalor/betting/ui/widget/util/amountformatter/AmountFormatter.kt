/*
 * Converts between typed amount text and Amount values, using the separators, currency symbol,
 * limits and NumberFormat held in FormatInfo. The text overload normalizes input to a plain
 * dot-decimal string, clamps and truncates it, and formats it. It then re-adds any trailing
 * separator or ".0" the user was typing, so partial input such as "12," survives live
 * reformatting.
 */
package com.meldalor.betting.ui.widget.util.amountformatter

import com.meldalor.core.domain.Amount
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException

object AmountFormatter {

    fun format(formatInfo: FormatInfo, text: CharSequence): FormattedValue {
        val removedCurrencyText = text.toString()
            .replace(formatInfo.currencySymbol, "", ignoreCase = true)
            .trim()
            .replace(formatInfo.groupingSeparator.toString(), "", ignoreCase = true)
            .replace(formatInfo.decimalSeparator, '.', ignoreCase = true)
        // Keeps an unfinished decimal in localized form: with separator ',' the input "12,"
        // becomes "12." and yields the suffix ",".
        val decimalSuffix = when {
            removedCurrencyText.endsWith(".0") -> formatInfo.decimalSeparator + "0"
            removedCurrencyText.endsWith(".") -> formatInfo.decimalSeparator.toString()
            else -> ""
        }
        val parsableValue = removedCurrencyText.removeSuffix(".")
        val parsedValue = if (parsableValue.isNotEmpty()) {
            parsableValue
                .toBigDecimalOrNull()
                ?.coerceAtMost(formatInfo.maxValue ?: BigDecimal(parsableValue))
                ?.setScale(formatInfo.fracSize, RoundingMode.DOWN)
        } else null
        val formattedValue = if (parsableValue.isNotEmpty()) {
            // Leftover text that is not a number, such as stray letters, throws
            // IllegalArgumentException.
            require(parsedValue != null) { "Value is unparseable: \"$parsableValue\"; currencySymbol=${formatInfo.currencySymbol}" }
            formatInfo.numberFormat.format(parsedValue).computeFormattedValue(decimalSuffix)
        } else decimalSuffix
        val result = FormattedValue(
            formatInfo = formatInfo,
            amount = parsedValue?.run { Amount(this, formatInfo.currency) },
            text = formattedValue.takeIf { it.isNotEmpty() }
        )
        return result
    }

    fun format(formatInfo: FormatInfo, value: BigDecimal?): FormattedValue {
        return FormattedValue(
            formatInfo = formatInfo,
            amount = value?.run { Amount(this, formatInfo.currency) },
            text = value?.run { formatInfo.numberFormat.format(value) }
        )
    }

    fun parse(
        formatInfo: FormatInfo,
        text: CharSequence,
        defaultOnError: Amount? = null
    ): Amount? {
        return try {
            Amount(
                value = formatInfo.numberFormat.parse(text.toString()).toDouble().toBigDecimal(),
                currency = formatInfo.currency
            )
        } catch (ignore: ParseException) {
            // With no default, the original ParseException is rethrown.
            defaultOnError ?: throw ignore
        }
    }

    // Inserts the postfix right after the last digit; left unchanged when there is no digit
    private fun String.computeFormattedValue(postfix: String): String {
        if (postfix.isEmpty()) {
            return this
        }
        val insertion = indexOfLast { it.isDigit() }.takeIf { it >= 0 } ?: return this
        // For example, "12 €" with postfix "," gives "12, €".
        return substring(0, insertion + 1) + postfix + substring(insertion + 1, length)
    }

}
