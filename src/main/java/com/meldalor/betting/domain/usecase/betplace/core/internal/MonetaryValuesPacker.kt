/*
 * Combines the latest balance, stake data and limits into a MonetaryValuesPack expressed in the
 * balance's currency. Once all three streams have emitted, each new emission from any of them
 * converts the stake and the limits through the currency converter, runs the two conversions
 * together and packs the results with the balance values. A newer combination discards a
 * conversion still in progress. Conversion errors are logged and the unconverted numbers are kept
 * under the target currency, so these errors do not end the stream.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.core.domain.Balance
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.vo.LimitsVO
import com.meldalor.utils.toOptionalSingle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import timber.log.Timber
import java.math.BigDecimal

class MonetaryValuesPacker(
    private val currencyConverter: ICurrencyConverter,
    private val scheduler: Scheduler
) {

    /**
     * The balance currency is the target of every conversion, while the stake source and the
     * balance amounts pass through unchanged. observeOn makes the conversion and packing work
     * start on the injected scheduler.
     */
    fun createMonetaryValuesPacksStream(
        rxBalance: Observable<Balance>,
        rxStakeData: Observable<StakeData>,
        rxLimits: Observable<Optional<LimitsVO>>
    ): Observable<MonetaryValuesPack> =
        Observables.combineLatest(rxBalance, rxStakeData, rxLimits)
            .observeOn(scheduler)
            .switchMapSingle { (balance, stakeData, limits) ->
                Single.zip(
                    convertStake(stakeData.stake.toOptional(), balance.currency),
                    convertLimits(limits, balance.currency),
                    BiFunction <Optional<Amount>, Optional<LimitsVO>, MonetaryValuesPack> { amountOpt, limitsOpt ->
                        val stake = amountOpt.toNullable()
                        // Either value may be null here: no stake gives a null stakeValue, and no
                        // limits give null limitMin and limitMax.
                        val convertedLimits = limitsOpt.toNullable()

                        MonetaryValuesPack(
                            currency = balance.currency,
                            monetaryBalanceValue = balance.monetary.value,
                            bonusBalanceValue = balance.bonus?.value,
                            stakeValue = stake?.value,
                            stakeSource = stakeData.source,
                            limitMin = convertedLimits?.min,
                            limitMax = convertedLimits?.max
                        )
                    }
                )
            }

    private fun convertStake(stakeOpt: Optional<Amount>, dstCurrency: ICurrency): Single<Optional<Amount>> {
        val stake = stakeOpt.toNullable()

        return if (stake != null) {
            // When the currencies already match, the converter is not called and the original
            // Optional is returned as it is.
            if (stake.currency == dstCurrency) {
                Single.just(stakeOpt)
            } else {
                // On conversion failure the original value is kept, labelled with the target currency
                currencyConverter.convert(stake.value, stake.currency, dstCurrency)
                    .doOnError { Timber.e(it) }
                    .onErrorReturnItem(stake.value)
                    .map { Amount(it, dstCurrency).toOptional() }
            }
        } else {
            Single.just(None)
        }
    }

    private fun convertLimits(limitsOpt: Optional<LimitsVO>, dstCurrency: ICurrency): Single<Optional<LimitsVO>> {
        val limits = limitsOpt.toNullable()

        return if (limits != null) {
            if (limits.currency == dstCurrency) {
                Single.just(limitsOpt)
            } else {
                // Min and max are converted independently, and a null bound stays null. If either
                // conversion fails, both bounds fall back to their source values relabelled with
                // the target currency, so min 10 and max 500 stay 10 and 500.
                Singles.zip(
                        convertLimit(limits.min, limits.currency, dstCurrency).toOptionalSingle(),
                        convertLimit(limits.max, limits.currency, dstCurrency).toOptionalSingle()
                ) { min, max ->
                    LimitsVO(min.toNullable(), max.toNullable(), dstCurrency).toOptional()
                }
                    .doOnError { Timber.e(it) }
                    .onErrorReturnItem(LimitsVO(limits.min, limits.max, dstCurrency).toOptional())
            }
        } else {
            Single.just(None)
        }
    }

    private fun convertLimit(limit: BigDecimal?, srcCurrency: ICurrency, dstCurrency: ICurrency): Maybe<BigDecimal> =
        if (limit != null) {
            currencyConverter.convert(limit, srcCurrency, dstCurrency)
                .toMaybe()
        } else {
            // A missing bound completes empty, so the converter is never called with null.
            Maybe.empty<BigDecimal>()
        }

}
