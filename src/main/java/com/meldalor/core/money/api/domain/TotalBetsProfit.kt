/*
 * Pairs a total bets profit value with its currency.
 */
package com.meldalor.core.money.api.domain

import com.meldalor.core.currency.api.domain.ICurrency
import java.math.BigDecimal

data class TotalBetsProfit(val value: BigDecimal, val currency: ICurrency)
