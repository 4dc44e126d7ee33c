package com.meldalor.payments.impl.fon.ui.widget.s

import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.money.api.domain.Limits

/**
 * Минимальный набор данных для инициализации виджета.
 */
data class FavouriteSumsInitPackVO(
    val favoriteBetLimits: Limits,
    val userCurrency: ICurrency,
    val fracSize: Int,
    val currencyFormatter: ICurrencyFormatter
)
