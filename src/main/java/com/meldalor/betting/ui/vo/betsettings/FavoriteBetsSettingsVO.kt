/*
 * Holds two lists of preset bet sums, one percent-based, one absolute.
 */
package com.meldalor.betting.ui.vo.betsettings

import java.math.BigDecimal

data class FavoriteBetsSettingsVO(
    val percentSums: List<BigDecimal>,
    val absoluteSums: List<BigDecimal>
)
