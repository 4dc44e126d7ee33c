/*
 * Fixed ruble stake bounds for fast bets and favorite bets, each built once as an Amount value.
 */
package com.meldalor

import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.core.domain.Amount

import java.math.BigDecimal

object Limits {
    val FAST_BET_MIN = Amount(BigDecimal.valueOf(30), CurrencyFactory.getInstance("RUB"))
    val FAST_BET_MAX = Amount(BigDecimal.valueOf(15000), CurrencyFactory.getInstance("RUB"))

    val FAVORITE_BETS_MIN = Amount(BigDecimal.valueOf(30), CurrencyFactory.getInstance("RUB"))
    /**
     * Favorite bets share the fast-bet minimum but allow a far higher ceiling.
     */
    val FAVORITE_BETS_MAX = Amount(BigDecimal.valueOf(100000000), CurrencyFactory.getInstance("RUB"))
}
