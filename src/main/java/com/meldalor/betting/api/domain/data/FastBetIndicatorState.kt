/*
 * Pairs a stake amount with its currency for a fast-bet indicator.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.core.currency.api.domain.ICurrency
import java.math.BigDecimal

data class FastBetIndicatorState(
    val stake: BigDecimal,
    val currency: ICurrency
)
