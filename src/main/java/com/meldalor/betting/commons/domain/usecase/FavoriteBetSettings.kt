/*
 * Holds two lists of BigDecimal favorite bet amounts, percent and absolute.
 */
package com.meldalor.betting.commons.domain.usecase

import java.math.BigDecimal

data class FavoriteBetSettings(
    val percentBets: List<BigDecimal>,
    val absoluteBets: List<BigDecimal>,
)
