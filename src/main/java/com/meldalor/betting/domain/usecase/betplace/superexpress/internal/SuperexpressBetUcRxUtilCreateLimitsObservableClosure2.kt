/*
 * Turns superexpress info, the user's currency and an outcome count into stake limits in the
 * user's currency, wrapped as a successful resource. The minimum and maximum stakes are converted
 * as two separate Singles joined by Single.zip. The limits are built only once both conversions
 * emit a value, and an error from either one ends the returned Single with that error.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.meldalor.utils.wrapIntoResource
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.math.BigDecimal

/**
 * The converter does both conversions, each from the info's own currency to the user's currency.
 */
internal class SuperexpressBetUcRxUtilCreateLimitsObservableClosure2(
    private val currencyConverter: ICurrencyConverter
):Function<Triple<SuperexpressInfoData, ICurrency, Int>, Single<Resource<LimitsVO>>> {
    /**
     * Example: if minStake converts to 2.50 and outcomesCount is 4, min becomes 10.00, while the
     * converted maxStake is passed through unscaled. The result is always tagged
     * Resource.Source.ACTIVE.
     */
    override fun apply(t: Triple<SuperexpressInfoData, ICurrency, Int>): Single<Resource<LimitsVO>> = t.let { (dataInfo, userCurrency, outcomesCount)  ->
        Single.zip(
            currencyConverter.convert(
                dataInfo.minStake,
                dataInfo.currency,
                userCurrency
            ).map { Amount(it, userCurrency).toOptional() },
            currencyConverter.convert(
                dataInfo.maxStake,
                dataInfo.currency,
                userCurrency
            ).map { Amount(it, userCurrency).toOptional() },
            BiFunction<Optional<Amount>, Optional<Amount>, Resource<LimitsVO>> { minStakeOpt, maxStakeOpt ->
                LimitsVO(
                    // the minimum total stake scales with the number of outcomes
                    min = minStakeOpt.toNullable()?.let { BigDecimal.valueOf(outcomesCount.toLong()) * it.value },
                    max = maxStakeOpt.toNullable()?.value,
                    currency = userCurrency
                ).let { Resource.Success(it, Resource.Source.ACTIVE) }
            }
        )
    }
}
