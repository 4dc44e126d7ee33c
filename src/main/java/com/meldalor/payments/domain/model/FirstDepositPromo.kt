/*
 * Data class holding an optional title and rules link, plus per-currency maps of alert texts,
 * texts, expression strings, and minimum and maximum amounts; a currency absent from a map has no
 * entry.
 */
package com.meldalor.payments.domain.model

import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount

data class FirstDepositPromo(
    val title: String?,
    val rulesUrlCaption: String?,
    val rulesUrl: String?,

    val alertByCurrency: Map<ICurrency, String>,
    val alertRejectMinSumByCurrency: Map<ICurrency, String>,

    val textByCurrency: Map<ICurrency, String>,
    val jsExpressionByCurrency: Map<ICurrency, String>,

    val minSumByCurrency: Map<ICurrency, Amount>,
    val maxSumByCurrency: Map<ICurrency, Amount>
)
