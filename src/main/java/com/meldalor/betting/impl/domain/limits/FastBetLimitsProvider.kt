/*
 * Computes the minimum and maximum stake for a fast bet and returns them together as a Single of
 * Limits. The minimum comes from the remote default limits or from 30.0 divided by the currency
 * rate. The maximum is the gold-bet stake converted by the rate when gold betting is disallowed or
 * switched off, and otherwise a remote or per-variant cap. Each value is wrapped as an optional
 * Single and then zipped. The class has no state.
 */
package com.meldalor.betting.impl.domain.limits

import com.solrerix.core.common.ext.toSingle
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IFastBetLimitsProvider
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.GoldBet
import com.meldalor.core.money.api.domain.Limits
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

internal class FastBetLimitsProvider @Inject constructor() : IFastBetLimitsProvider {

    override fun getFastBetLimits(
        currency: ICurrency,
        currencyRate: Double?,
        fracSize: Int,
        goldBet: GoldBet?,
        appVariant: AppVariant,
        defaultBetLimits: IAppFeatures.DefaultBetLimits
    ): Single<Limits> {
        // A null or zero rate becomes 1.0, so the divisions below cannot divide by zero; for
        // example, rate 0.0 keeps the default minimum at 30.
        val fixedRate = if (currencyRate == null || currencyRate == 0.0) 1.0 else currencyRate
        // Only a null rate lets a remote minSingle win, and that value is used as is, unconverted;
        // a zero rate goes to the else branch with fixedRate 1.0.
        val minSingle =
            if (currencyRate == null) {
                // если RemoteConfig не отдаел конкретный курс валют, то обращемся к дефолтным лимитам RemoteConfig
                defaultBetLimits.minSingle
                    ?.let {
                        BigDecimal(it.toString()).toOptional()
                            .toSingle()
                            ?: getDefaultMin(appVariant, fixedRate, fracSize).toOptional().toSingle()
                    }
                    ?: getDefaultMin(appVariant, fixedRate, fracSize).toOptional().toSingle()
            } else {
                // если RemoteConfig отдал конкретный курс валют, то делаем расчеты только на нём
                getDefaultMin(appVariant, fixedRate, fracSize).toOptional().toSingle()
            }

        // Remote and per-variant maximums are not converted by the rate. A null goldBet falls
        // through to the else branch.
        val maxSingle =
            when (goldBet) {
                is GoldBet.Disallowed ->
                    goldBet.stake.value
                        .divide(BigDecimal(fixedRate.toString()), RoundingMode.HALF_EVEN)
                        .toOptional()
                        .toSingle()
                is GoldBet.Allowed ->
                    if (!goldBet.isOn)
                        // divide with only a rounding mode keeps the stake's scale, so a stake of
                        // 1000 at rate 3.0 gives 333, while 1000.00 gives 333.33.
                        goldBet.stake.value
                            .divide(BigDecimal(fixedRate.toString()), RoundingMode.HALF_EVEN)
                            .toOptional()
                            .toSingle()
                    else
                        defaultBetLimits.max
                            ?.let {
                                BigDecimal(it.toString()).toOptional()
                                    .toSingle()
                                    ?: getDefaultMax(appVariant).toOptional().toSingle()
                            }
                            ?: getDefaultMax(appVariant).toOptional().toSingle()
                else ->
                    defaultBetLimits.max
                        ?.let {
                            BigDecimal(it.toString()).toOptional()
                                .toSingle()
                                ?: getDefaultMax(appVariant).toOptional().toSingle()
                        }
                        ?: getDefaultMax(appVariant).toOptional().toSingle()
            }

        // zip waits for both values and emits one Limits; currency is attached unchanged.
        return Single.zip(minSingle, maxSingle) { minValueOpt, maxValueOpt ->
            Limits(
                min = minValueOpt.toNullable(),
                max = maxValueOpt.toNullable(),
                currency = currency
            )
        }
    }

    /**
     * FON_BY gets the fixed 0.5 whatever the rate and fracSize are; every other variant divides
     * 30.0 by the non-zero fixedRate.
     */
    private fun getDefaultMin(
        appVariant: AppVariant,
        fixedRate: Double,
        fracSize: Int
    ): BigDecimal {
        return when (appVariant) {
            AppVariant.FON_BY -> {
                BigDecimal(DEFAULT_MIN_BY.toString())
            }
            else -> {
                // With no decimals the result is truncated, otherwise rounded half up: rate 4.0
                // gives 7.5, which becomes 7 at fracSize 0 and 7.50 at fracSize 2.
                if (fracSize == 0) {
                    BigDecimal((DEFAULT_MIN_BET / fixedRate).toString()).setScale(fracSize, RoundingMode.DOWN)
                } else {
                    BigDecimal((DEFAULT_MIN_BET / fixedRate).toString()).setScale(fracSize, RoundingMode.HALF_UP)
                }
            }
        }
    }

    /**
     * Picks a per-variant cap with no currency conversion, and unlisted variants fall back to
     * 15000. Double.toString renders 100000000.0 as 1.0E8, which BigDecimal parses to the same
     * value.
     */
    private fun getDefaultMax(appVariant: AppVariant): BigDecimal {
        return when (appVariant) {
            AppVariant.FON_BY -> BigDecimal(DEFAULT_MAX.toString())
            AppVariant.FON_UB -> BigDecimal(DEFAULT_100_000_000.toString())
            AppVariant.FON_CY -> BigDecimal(DEFAULT_300.toString())
            AppVariant.FON_GR -> BigDecimal(DEFAULT_300.toString())
            AppVariant.FON_KZ -> BigDecimal(DEFAULT_100_000_000.toString())
            AppVariant.PARIBET_RU -> BigDecimal(DEFAULT_100_000_000.toString())
            AppVariant.FON_RU -> BigDecimal(DEFAULT_100_000_000.toString())
            else -> BigDecimal(DEFAULT_MAX.toString())
        }
    }

    /**
     * These Doubles become BigDecimal through their string form, which avoids the long binary
     * expansion that BigDecimal(Double) would give.
     */
    private companion object {
        @Deprecated("default value to different countries")
        const val DEFAULT_MIN_BET: Double = 30.0

        @Deprecated("default value to different countries")
        const val DEFAULT_100_000_000 = 100000000.0

        @Deprecated("default value to different countries")
        const val DEFAULT_300: Double = 300.0

        @Deprecated("default value to different countries")
        const val DEFAULT_MAX: Double = 15000.0

        @Deprecated("default value to different countries")
        const val DEFAULT_MIN_BY: Double = 0.5
    }
}
