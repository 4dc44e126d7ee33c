/*
 * Pairs two lists of BigDecimal sums: percentage-based ones and absolute ones.
 */
package com.meldalor.betting.api.ui.vo

import java.math.BigDecimal

data class FavoriteBetsSettingsVO(val percentSums: List<BigDecimal>,
                                  val absoluteSums: List<BigDecimal>)
