/*
 * Strips "%" signs and spaces from the typed text and parses the rest into a percentage clamped to
 * 0..100, with a "N %" label.
 */
package com.meldalor.core.money.impl.domain.amountformatter

object PercentFormatter {

	fun format(text: CharSequence): PercentFormattedValue {
		var string = text.toString()
		string = string.replace("%", "", true)
		string = string.replace(" ", "", true)
		val resultAmount = string.trim()
		if (resultAmount.isEmpty()) {
			return PercentFormattedValue(
				value = 0,
				text = null
			)
		} else {
			// Text that is not an integer, including one too large for Int, becomes 0. For
			// example, "150" clamps to 100 and is shown as "100 %".
			val output = (resultAmount.toIntOrNull() ?: 0).coerceIn(0..100)
			val text = "$output %"
			return PercentFormattedValue(
				value = output,
				text = text
			)
		}
	}

}
