/*
 * Computes favorite-stake limits and returns them as a Single of Limits. The rules match the
 * fast-bet provider except for the minimum. When a gold bet is disallowed or switched off, there
 * is no minimum, and the maximum is the gold-bet stake divided by the rate. In every other case, a
 * null goldBet included, the minimum comes from remote defaults or 30.0 divided by the rate, and
 * the maximum from a remote or per-variant cap.
 */
package com.meldalor.betting.impl.domain.limits

import com.solrerix.core.common.ext.toSingle
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IFavoriteStakeLimitsProvider
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.GoldBet
import com.meldalor.core.money.api.domain.Limits
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

internal class FavoriteStakeLimitsProvider @Inject constructor() : IFavoriteStakeLimitsProvider {

    override fun getFavoriteStakeLimits(
        currency: ICurrency,
        currencyRate: Double?,
        fracSize: Int,
        goldBet: GoldBet?,
        appVariant: AppVariant,
        defaultBetLimits: IAppFeatures.DefaultBetLimits
    ): Single<Limits> {
        // A null or zero rate becomes 1.0, so the divisions below cannot hit zero.
        val fixedRate = if (currencyRate == null || currencyRate == 0.0) 1.0 else currencyRate
        // This test is repeated for the maximum below, and the two must stay in step to keep each
        // branch pairing intact.
        val minSingle =
            if (goldBet is GoldBet.Disallowed || (goldBet is GoldBet.Allowed && !goldBet.isOn)
            ) {
                // None turns into a null min in Limits, so there is no lower bound while gold
                // betting is off or disallowed.
                Single.just(None)
            } else {
                // A null rate lets a remote minSingle win, unconverted; a zero rate reaches the
                // else branch with fixedRate 1.0, giving 30.0 / 1.0 = 30.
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
            }

        val maxSingle =
            if (goldBet is GoldBet.Disallowed || (goldBet is GoldBet.Allowed && !goldBet.isOn)
            ) {
                // divide keeps the stake's scale: 1000 at rate 3.0 gives 333.
                goldBet.stake.value
                    .divide(BigDecimal(fixedRate.toString()), RoundingMode.HALF_EVEN)
                    .toOptional()
                    .toSingle()
            } else {
                // A remote max is used without rate conversion when present; otherwise
                // getDefaultMax picks a per-variant constant.
                defaultBetLimits.max
                    ?.let {
                        BigDecimal(it.toString()).toOptional()
                            .toSingle()
                            ?: getDefaultMax(appVariant).toOptional().toSingle()
                    }
                    ?: getDefaultMax(appVariant).toOptional().toSingle()
            }

        // Zips both optional values into one Limits, and an empty value becomes null.
        return Single.zip(minSingle, maxSingle) { minValueOpt, maxValueOpt ->
            Limits(
                min = minValueOpt.toNullable(),
                max = maxValueOpt.toNullable(),
                currency = currency
            )
        }
    }

    private fun getDefaultMin(
        appVariant: AppVariant,
        fixedRate: Double,
        fracSize: Int
    ): BigDecimal {
        return when (appVariant) {
            AppVariant.FON_BY -> BigDecimal(DEFAULT_MIN_BY.toString())
            else -> {
                // fracSize 0 truncates, otherwise values round half up: at rate 4.0, 7.5 becomes 7
                // with no decimals and 7.50 with two.
                if (fracSize == 0) {
                    BigDecimal((DEFAULT_MIN_BET / fixedRate).toString()).setScale(fracSize, RoundingMode.DOWN)
                } else {
                    BigDecimal((DEFAULT_MIN_BET / fixedRate).toString()).setScale(fracSize, RoundingMode.HALF_UP)
                }
            }
        }
    }

    private fun getDefaultMax(appVariant: AppVariant): BigDecimal {
        return when (appVariant) {
            AppVariant.FON_BY -> BigDecimal(DEFAULT_MAX.toString())
            // These are the same per-variant caps as in the fast-bet provider, grouped together;
            // unlisted variants get 15000.
            AppVariant.FON_UB, AppVariant.FON_KZ, AppVariant.PARIBET_RU, AppVariant.FON_RU ->
                BigDecimal(DEFAULT_100_000_000.toString())
            AppVariant.FON_CY, AppVariant.FON_GR ->
                BigDecimal(DEFAULT_300.toString())
            else -> BigDecimal(DEFAULT_MAX.toString())
        }
    }

    private companion object {
        @Deprecated("default value to different countries")
        const val DEFAULT_MIN_BET = 30.0

        @Deprecated("default value to different countries")
        const val DEFAULT_100_000_000 = 100000000.0

        @Deprecated("default value to different countries")
        const val DEFAULT_300: Double = 300.0

        @Deprecated("default value to different countries")
        const val DEFAULT_MAX = 15000.0

        @Deprecated("default value to different countries")
        const val DEFAULT_MIN_BY: Double = 0.5
    }
}
