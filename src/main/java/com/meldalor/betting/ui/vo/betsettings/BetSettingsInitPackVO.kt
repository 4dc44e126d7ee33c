/*
 * Bundles the fast-bet and favorite-bet limits with the user's currency, fracSize and a
 * CurrencyFormatter into one value passed along with settings.
 */
package com.meldalor.betting.ui.vo.betsettings

import com.meldalor.core.currency.ICurrency
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LimitsVO

data class BetSettingsInitPackVO(
    val fastBetLimits: LimitsVO,
    val favoriteBetLimits: LimitsVO,
    val userCurrency: ICurrency,
    val fracSize: Int,
    val currencyFormatter: CurrencyFormatter
)
