/*
 * Holds a first-deposit promotion: an optional title and rules link, plus per-currency alert
 * texts, promo text, JS expressions and minimum and maximum amounts.
 */
package com.meldalor.payments.commons.domain.model

import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.Amount

/**
 * Each per-currency value sits in its own map keyed by ICurrency, and the maps need not share
 * keys.
 */
data class FirstDepositPromo(
    val title: String?,
    val rulesUrlCaption: String?,
    val rulesUrl: String?,
    val alertByCurrency: Map<ICurrency, String>,
    val alertRejectMinSumByCurrency: Map<ICurrency, String>,
    val textByCurrency: Map<ICurrency, String>,
    val jsExpressionByCurrency: Map<ICurrency, String>,
    val minSumByCurrency: Map<ICurrency, Amount>,
    val maxSumByCurrency: Map<ICurrency, Amount>,
)
