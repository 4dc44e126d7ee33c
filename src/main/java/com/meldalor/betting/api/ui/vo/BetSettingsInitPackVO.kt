package com.meldalor.betting.api.ui.vo

import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.money.api.domain.Limits

/**
 * Информация, необходимая для проведения валидации и форматирования сумм.
 */
data class BetSettingsInitPackVO(
        val fastBetLimits: Limits,
        val favoriteBetLimits: Limits,
        val userCurrency: ICurrency,
        val fracSize: Int,
        val currencyFormatter: ICurrencyFormatter)
