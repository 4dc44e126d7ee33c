/*
 * Contract for currency rates, read from cache by default or refreshed when forced, plus the
 * cached write time.
 */
package com.meldalor.core.currency.domain.internal.repository

import com.meldalor.core.currency.network.dto.CurrencyRateDTO
import com.gojuno.koptional.Optional
import io.reactivex.Single

interface ICurrencyRepository {
    fun currencyRates(forceUpdate: Boolean = false): Single<Optional<Map<String, CurrencyRateDTO>>>
    fun currencyTimestamp(): Single<Long>
}
