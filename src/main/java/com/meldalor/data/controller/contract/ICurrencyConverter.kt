/*
 * Declares asynchronous conversion of a BigDecimal amount between two currencies, with an optional
 * target fraction size.
 */
package com.meldalor.data.controller.contract

import com.meldalor.core.currency.ICurrency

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
