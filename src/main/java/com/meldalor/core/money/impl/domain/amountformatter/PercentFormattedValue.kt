/*
 * Result of PercentFormatter: the parsed percentage plus its display text, which is null when the
 * input was blank.
 */
package com.meldalor.core.money.impl.domain.amountformatter

data class PercentFormattedValue(
    val value: Int,
    val text: String?
)
