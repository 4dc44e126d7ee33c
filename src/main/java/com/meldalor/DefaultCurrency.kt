package com.meldalor

import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.core.currency.ICurrency

const val DEFAULT_CURRENCY_CODE = "RUB"
const val DEFAULT_FRAC_SIZE = 2
val DEFAULT_CURRENCY: ICurrency = CurrencyFactory.getInstance(DEFAULT_CURRENCY_CODE)
