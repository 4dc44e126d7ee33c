/*
 * Pairs a rate map with the clock time, in milliseconds, when it was cached.
 */
package com.meldalor.core.currency.domain.internal.repository

import com.meldalor.core.currency.network.dto.CurrencyRateDTO

data class CurrencyRatesInfo(
    val rates: Map<String, CurrencyRateDTO>,
    val timestamp: Long
)
