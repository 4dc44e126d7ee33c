/*
 * Contract for fetching currency rates as one map from string keys to CurrencyRateDTO values.
 */
package com.meldalor.core.currency.network

import com.meldalor.core.currency.network.dto.CurrencyRateDTO
import io.reactivex.Single

interface ICurrencyDataSource {
    fun currencyRates(): Single<Map<String, CurrencyRateDTO>>
}
