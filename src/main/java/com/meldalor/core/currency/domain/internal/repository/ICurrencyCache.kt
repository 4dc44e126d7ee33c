/*
 * Contract for storing one rate map with its write time and reading back either part, each wrapped
 * in Optional.
 */
package com.meldalor.core.currency.domain.internal.repository

import com.meldalor.core.currency.network.dto.CurrencyRateDTO
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single

interface ICurrencyCache {
    fun writeCurrencyRates(rates: Map<String, CurrencyRateDTO>): Completable
    fun readCurrencyRates(): Single<Optional<Map<String, CurrencyRateDTO>>>
    fun readCurrencyTimestamp(): Single<Optional<Long>>
}
