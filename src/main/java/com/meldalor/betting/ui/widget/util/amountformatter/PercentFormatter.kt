/*
 * Parses typed text as a whole percent: it removes percent signs and spaces, clamps the value to
 * 0–100 and renders it as "N %".
 */
package com.meldalor.betting.ui.widget.util.amountformatter

object PercentFormatter {

    fun format(text: CharSequence): PercentFormattedValue {
        val trimmedText = text.toString()
            .replace("%", "", ignoreCase = true)
            .replace(" ", "", ignoreCase = true)
            .trim()

        if (trimmedText.isEmpty()) return PercentFormattedValue(0, null)

        // Non-numeric text, or text outside the Int range, becomes 0. For example, "150%" clamps
        // to 100, shown as "100 %".
        val textAsInt = trimmedText.toIntOrNull() ?: 0
        val coercedValue = textAsInt.coerceIn(0, 100)
        val formattedText = "$coercedValue %"

        return PercentFormattedValue(coercedValue, formattedText)
    }
}
