/*
 * A whole percent value with its display text, which is null for empty input.
 */
package com.meldalor.betting.ui.widget.util.amountformatter

data class PercentFormattedValue(
    val value: Int,
    val text: String?
)
