/*
 * Converts an amount between two currencies asynchronously, with an optional forced fraction size
 * for the result.
 */
package com.meldalor.core.currency.api.domain

import io.reactivex.Single

import java.math.BigDecimal

interface ICurrencyConverter {
    fun convert(
        amount: BigDecimal,
        srcCurrency: ICurrency,
        dstCurrency: ICurrency,
        dstFracSize: Int? = null
    ): Single<BigDecimal>
}
