/*
 * Turns raw edit-field text or a BigDecimal into a FormattedValue that pairs an Amount in the
 * FormatInfo currency with display text. The text path strips the currency symbol and grouping
 * separators and turns the decimal separator into '.'. It then parses and caps the number,
 * reformats it with the FormatInfo number format and puts back a trailing separator or ".0" the
 * user is still typing. The BigDecimal path only formats, and parse goes the other way through the
 * number format.
 */
package com.meldalor.core.money.impl.domain.amountformatter

import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.FormatInfo
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException

/**
 * Text and value formatter for edit field with total sum.
 */
@Deprecated(message = "Must be used only in conjunction with deprecated AmountFormatterWatcher")
object AmountFormatter {
    /**
     * Formats [text] and parses it to [Amount] in the currency of [formatInfo].
     * @throws [IllegalArgumentException] if [text] contains a value that can't be parsed as a number.
     */
    fun format(formatInfo: FormatInfo, text: CharSequence): FormattedValue {
        val inputText = text.toString()
        // The separators are swapped so the string suits toBigDecimalOrNull. For example, with ','
        // as the decimal separator and ' ' as the grouping separator, "1 234,5 kr" becomes
        // "1234.5" once the symbol is removed and the text is trimmed.
        var textWithoutObsoleteFormattingToParse = inputText
            .replace(formatInfo.currencySymbol, "", ignoreCase = true)
            .trim()
            .replace(formatInfo.groupingSeparator.toString(), "", ignoreCase = true)
            .replace(formatInfo.decimalSeparator, '.', ignoreCase = true)

        when {
            // A lone separator is read as "0.", so typing the separator first gives a zero amount
            // that is shown with a separator after it.
            textWithoutObsoleteFormattingToParse == "." ->
                textWithoutObsoleteFormattingToParse = "0$textWithoutObsoleteFormattingToParse" // . -> 0.
            textWithoutObsoleteFormattingToParse.length > 1 -> {
                val dotsCount = textWithoutObsoleteFormattingToParse.count { it == '.' }
                // Only a trailing dot that follows an earlier dot is dropped, so a second
                // separator typed at the end is ignored. Dots elsewhere stay, and the parse below
                // then yields null.
                if (dotsCount > 1 && textWithoutObsoleteFormattingToParse.last() == '.') {
                    textWithoutObsoleteFormattingToParse = textWithoutObsoleteFormattingToParse.removeSuffix(".") // 1.5. -> 1.5
                }
            }
        }

        // The number format would drop a trailing separator or ".0", so they are kept here in
        // formatInfo's separator and added back later. "12." keeps the separator alone, "12.0"
        // keeps the separator plus "0", and "12.05" keeps nothing.
        val rightTrailingCharsAllowed =
            when {
                textWithoutObsoleteFormattingToParse.endsWith(".0") -> formatInfo.decimalSeparator + "0"
                textWithoutObsoleteFormattingToParse.endsWith(".") -> formatInfo.decimalSeparator.toString()
                else -> ""
            }
        // From here on no trailing dot reaches the parser, so "0." becomes "0".
        textWithoutObsoleteFormattingToParse = textWithoutObsoleteFormattingToParse.removeSuffix(".")

        // Null stands for an empty field. Otherwise the value is capped at maxValue when one is
        // set, then cut to fracSize digits without rounding up, so with fracSize 2 "1.239" becomes
        // 1.23.
        val value: BigDecimal? =
            if (textWithoutObsoleteFormattingToParse.isEmpty()) null
            else textWithoutObsoleteFormattingToParse
                .toBigDecimalOrNull()
                ?.let { bd ->
                    formatInfo.maxValue?.let { bd.coerceAtMost(it) } ?: bd
                }
                ?.setScale(formatInfo.fracSize, RoundingMode.DOWN)

        val formattedText =
            if (textWithoutObsoleteFormattingToParse.isEmpty()) rightTrailingCharsAllowed
            else value.let {
                // Non-empty text that toBigDecimalOrNull rejected arrives here as null, and this
                // is the only place the method throws.
                requireNotNull(it) { "Value is unparseable: \"$textWithoutObsoleteFormattingToParse\"; currencySymbol=${formatInfo.currencySymbol}" }

                formatInfo.numberFormat
                    .format(it)
                    .let { formattedValue ->
                        if (rightTrailingCharsAllowed.isEmpty()) formattedValue
                        else {
                            // The kept characters go right after the last digit so any currency
                            // suffix stays at the end: "12 kr" with ',' becomes "12, kr".
                            val indexOfLastDigit = formattedValue.indexOfLast { it.isDigit() }
                            if (indexOfLastDigit < 0) formattedValue // special case: no digits in formatted value
                            else {
                                formattedValue.substring(0, indexOfLastDigit + 1) +
                                        rightTrailingCharsAllowed +
                                        formattedValue.substring(indexOfLastDigit + 1)
                            }
                        }
                    }

            }

        // Empty formatted text is returned as null text, and a null value as a null amount.
        return FormattedValue(
            formatInfo = formatInfo,
            amount = value?.let {
                Amount(
                    value = it,
                    currency = formatInfo.currency
                )
            },
            text = formattedText?.takeIf { it.isNotEmpty() }
        )
    }

    fun format(formatInfo: FormatInfo, value: BigDecimal?): FormattedValue =
        FormattedValue(
            formatInfo = formatInfo,
            amount = value?.let { Amount(value = it, currency = formatInfo.currency) },
            text = value?.let { formatInfo.numberFormat.format(it) }
        )

    /**
     * The parsed Number passes through Double and its decimal string before it becomes a
     * BigDecimal. When defaultOnError is given, a ParseException returns that amount instead of
     * propagating.
     */
    @Throws(ParseException::class)
    fun parse(formatInfo: FormatInfo, text: CharSequence, defaultOnError: Amount? = null): Amount =
        try {
            val value = formatInfo.numberFormat.parse(text.toString()).toDouble().toString()
            Amount(
                value = BigDecimal(value),
                currency = formatInfo.currency
            )
        } catch (e: ParseException) {
            defaultOnError ?: throw e
        }
}
