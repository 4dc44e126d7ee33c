/*
 * Converts money amounts between currencies. When the source is RUB and the session has a
 * currency, it uses that session currency; otherwise it uses a cached or freshly fetched rate
 * table. The session path computes at once, while the rate-table path runs inside Single.create
 * and blocks whichever thread subscribes. Rates older than twelve hours trigger a refresh, and a
 * refresh that throws falls back to the stale table. Apart from equal codes, every path ends in
 * the same floor, multiply and divide arithmetic, and a missing rate surfaces as CurrencyNotFound.
 */
package com.meldalor.core.currency.domain

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.currency.api.domain.ICurrencyConverter
import com.meldalor.core.currency.domain.internal.repository.ICurrencyRepository
import com.meldalor.core.currency.network.dto.CurrencyRateDTO
import com.meldalor.core.session.api.domain.ISessionController

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class CurrencyConverter @Inject constructor(
    private val sessionWatcher: ISessionController.Watcher,
    private val currencyRepository: ICurrencyRepository,
    private val clock: IClock,
) : ICurrencyConverter {

    companion object {
        private const val CODE_RUB = "RUB"
        /**
         * Twelve hours in seconds, 43200; below it is multiplied by 1000 and compared with the
         * repository's millisecond timestamp.
         */
        private val RATES_CACHE_SECONDS_DEFAULT =
            TimeUnit.SECONDS.convert(12L, TimeUnit.HOURS)
    }

    private val ratesCacheSeconds = RATES_CACHE_SECONDS_DEFAULT

    override fun convert(
        amount: BigDecimal,
        srcCurrency: ICurrency,
        dstCurrency: ICurrency,
        dstFracSize: Int?
    ) : Single<BigDecimal> {
        // Session path: it uses source rate 1.0 and the session currency's rate, rounding accuracy
        // and fraction size. It ignores dstCurrency and the dstFracSize argument, and its RUB
        // match is case-sensitive, unlike the check below.
        val session = sessionWatcher.sessionInfo
        return if (session != null
            && session.currency != null
            && srcCurrency.currencyCode == CODE_RUB)
        {
            val currency = session.currency!!
            val result = convert(
                amount = amount,
                srcRate = 1.0,
                dstRate = currency.rate,
                roundAccuracy = currency.betRoundAccuracy,
                dstFracSize = currency.fracSize
            )
            // The result is computed at call time, so an exception from the arithmetic is thrown
            // by convert itself rather than emitted through the Single.
            Single.just(result)
        } else {
            // Deferred path: nothing runs until subscription.
            Single.create { emitter ->
                val srcCode = srcCurrency.currencyCode
                val dstCode = dstCurrency.currencyCode
                // Codes equal ignoring case return the amount unchanged, with no rate lookup or
                // rounding.
                if (srcCode.equals(dstCode, ignoreCase = true)) {
                    emit(emitter, amount)
                } else {
                    // Reads the current table and its timestamp without the true argument used for
                    // the refetch below.
                    val currencyRatesCache = currencyRepository.currencyRates().blockingGet().toNullable()
                    val currencyTimestamp = currencyRepository.currencyTimestamp().blockingGet()
                    // The cache counts as fresh while timestamp + 43,200,000 ms is not before now.
                    // For example, a table stored at 1,000 is still used at 43,201,000 and
                    // refreshed at 43,201,001.
                    if (currencyRatesCache != null
                        && currencyTimestamp > -1L
                        && ratesCacheSeconds > 0L
                        && (currencyTimestamp + ratesCacheSeconds*1000 >= clock.currentTimeMillis))
                    {
                        // A fresh table lacking either currency yields null, which emit turns into
                        // CurrencyNotFound without attempting a refresh.
                        val cachedResult = convert(amount, currencyRatesCache, srcCurrency, dstCurrency, dstFracSize)
                        emit(emitter, cachedResult)
                    } else {
                        try {
                            // If the refetch throws, the catch below handles it. A refetched table
                            // that is null or lacks a currency instead emits CurrencyNotFound.
                            val currencyRates = currencyRepository.currencyRates(true).blockingGet().toNullable()
                            val result = convert(amount, currencyRates, srcCurrency, dstCurrency, dstFracSize)
                            emit(emitter, result)
                        } catch (e: Exception) {
                            // Fall back to the stale cached rates when a refresh fails
                            val hasCachedRates = !currencyRatesCache.isNullOrEmpty()
                            // Only a thrown error reaches here, and the stale table is used only
                            // if it is non-empty.
                            if (hasCachedRates) {
                                val result = convert(amount, currencyRatesCache, srcCurrency, dstCurrency, dstFracSize)
                                emit(emitter, result)
                            } else {
                                // In RxJava 2, onError after disposal goes to the global error
                                // handler, so the error is only logged instead.
                                if (!emitter.isDisposed)
                                    emitter.onError(e)
                                else
                                    Timber.w(e.stackTraceToString())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The scale is the count of digits after the point in roundAccuracy's string, e.g. 0.01 gives
     * 2 and null ("null") gives 0. Exponent forms such as 1.0E-5 are first written out in plain
     * form without trailing zeros, giving 5.
     */
    fun convert(
        amount: BigDecimal,
        srcRate: Double,
        dstRate: Double?,
        roundAccuracy: Double?,
        dstFracSize: Int?
    ): BigDecimal {
        val dstRound = roundAccuracy.toString().let { accuracy ->
            if (roundAccuracy != null && accuracy.contains("E"))
                BigDecimal.valueOf(roundAccuracy).stripTrailingZeros().toPlainString()
            else
                accuracy
        }.let { accuracy ->
            accuracy.indexOf(".").let {
                if (it >= 0)
                    accuracy.substring(it + 1).length
                else
                    0
            }
        }
        // A null rate skips conversion and returns the amount with its scale untouched.
        return if (dstRate == null)
            amount
        else
            convert(
                amount = amount,
                srcRate = srcRate,
                dstRate = dstRate,
                dstScale = dstRound,
                dstFracSize = dstFracSize
            )
    }

    /**
     * dstScale sets the digits of both the floored input and the quotient, and dstFracSize, when
     * given, only re-floors the final value. A zero dstRate makes BigDecimal.divide throw
     * ArithmeticException.
     */
    fun convert(
        amount: BigDecimal,
        srcRate: Double,
        dstRate: Double,
        dstScale: Int,
        dstFracSize: Int?
    ): BigDecimal {
        // 10.555 at scale 2 floors to 10.55; at rate 1.0 / 0.5 that gives 21.10, then floors to
        // dstFracSize digits. CEILING division rounds up at dstScale.
        val result = amount.setScale(dstScale, RoundingMode.FLOOR)
            .multiply(BigDecimal.valueOf(srcRate))
            .divide(BigDecimal.valueOf(dstRate), dstScale, RoundingMode.CEILING)
            .setScale(dstFracSize ?: dstScale, RoundingMode.FLOOR)
        return result
    }

    /**
     * Looks up both codes exactly as map keys and converts with the destination entry's scale. It
     * returns null when the table or either entry is missing.
     */
    private fun convert(
        amount: BigDecimal,
        currencyRates: Map<String, CurrencyRateDTO>?,
        srcCurrency: ICurrency,
        dstCurrency: ICurrency,
        dstFracSize: Int?
    ): BigDecimal? {
        if (currencyRates == null) return null
        val srcRate = currencyRates[srcCurrency.currencyCode]
        val dstRate = currencyRates[dstCurrency.currencyCode]
        return if (srcRate != null && dstRate != null)
            convert(
                amount = amount,
                srcRate = srcRate.rate,
                dstRate = dstRate.rate,
                dstScale = dstRate.scale,
                dstFracSize = dstFracSize
            )
        else
            null
    }

    /**
     * A null amount becomes CurrencyNotFound; unlike the catch branch, this does not check
     * disposal.
     */
    private fun emit(emitter: SingleEmitter<in BigDecimal>, amount: BigDecimal?) {
        amount
            ?.let(emitter::onSuccess)
            ?: emitter.onError(CurrencyNotFound())
    }
}
