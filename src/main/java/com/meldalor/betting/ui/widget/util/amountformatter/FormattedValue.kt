/*
 * Pairs a parsed amount and its display text with the format used.
 */
package com.meldalor.betting.ui.widget.util.amountformatter

import com.meldalor.core.domain.Amount

data class FormattedValue(
    val formatInfo: FormatInfo,
    val amount: Amount?,
    val text: String?
)
