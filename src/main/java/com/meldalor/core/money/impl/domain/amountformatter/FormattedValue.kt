package com.meldalor.core.money.impl.domain.amountformatter

import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.FormatInfo

/**
 * Result of [AmountFormatter].
 */
data class FormattedValue(
    val formatInfo: FormatInfo,
    val amount: Amount?,
    val text: String?
)
