/*
 * Pairs a BigDecimal stake amount with the currency it is in.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.core.currency.ICurrency
import java.math.BigDecimal

data class FastBetIndicatorState(
    val stake: BigDecimal,
    val currency: ICurrency
)
