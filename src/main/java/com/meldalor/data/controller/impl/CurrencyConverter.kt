/*
 * Converts currency amounts, using the current session's own rate for roubles and otherwise
 * delegating to the SDK converter.
 */
package com.meldalor.data.controller.impl

import com.meldalor.core.currency.ICurrency
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.sdk.Utility

import io.reactivex.Single

import java.math.BigDecimal

class CurrencyConverter(
    private val sessionWatcher: ISessionController.Watcher,
    private val converter: Utility.CurrencyConverter
) : ICurrencyConverter {

    override fun convert(
        amount: BigDecimal,
        srcCurrency: ICurrency,
        dstCurrency: ICurrency,
        dstFracSize: Int?
    ): Single<BigDecimal> {
        val sessionInfo = sessionWatcher.sessionInfo

        sessionInfo?.currencyInfo?.let {
            // With session currency info and a RUB source, converts with a source rate of 1.0 and
            // the session's rate, accuracy and fraction size, ignoring dstCurrency and
            // dstFracSize.
            if (srcCurrency.currencyCode == CODE_RUB) {
                val value = converter.convert(
                    amount,
                    1.0,
                    it.rate,
                    it.betRoundAccuracy,
                    it.fracSize
                )
                // A null result falls through to the general conversion below.
                if (value != null)
                    return Single.just(value)
            }
        }

        // Used when there is no session, no currency info, or a non-RUB source.
        return converter.convert(
            amount,
            srcCurrency,
            dstCurrency,
            dstFracSize
        )
    }

    companion object {

        private const val CODE_RUB = "RUB"
    }
}
