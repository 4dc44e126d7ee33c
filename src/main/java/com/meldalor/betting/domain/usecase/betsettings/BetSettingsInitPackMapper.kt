/*
 * Builds the bet-settings init pack for one currency by converting four fixed limit amounts into
 * that currency and combining them with formatting data taken from the use case. Each conversion
 * is subscribed on the io scheduler and rounded up to the profile's fraction size, and Single.zip
 * emits only after all four succeed, failing as a whole if any one fails.
 */
package com.meldalor.betting.domain.usecase.betsettings

import com.meldalor.Limits
import com.meldalor.betting.ui.vo.betsettings.BetSettingsInitPackVO
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.vo.LimitsVO
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode

import io.reactivex.Single
import io.reactivex.functions.Function

internal class BetSettingsInitPackMapper(
    private val uc: BetSettingsUC,
    private val currencyConverter: ICurrencyConverter
)
    : Function<ICurrency, Single<BetSettingsInitPackVO>>
{
    override fun apply(currency: ICurrency): Single<BetSettingsInitPackVO> {
        // Read once per call, so the four limits and the resulting pack share one scale; with
        // fracSize 2, CEILING turns 1.231 into 1.24.
        val fracSize = uc.profileWatcher.fracSize
        // Converts the limit into the user's currency on the io scheduler
        fun Amount.mapToUserCurrency(): Single<BigDecimal> =
            currencyConverter.convert(value, this.currency, currency)
                .map { it.setScale(fracSize, RoundingMode.CEILING) }
                .subscribeOn(Schedulers.io())

        // Zip order must match the Function4 parameter order, or fast and favorite minimums and
        // maximums would be swapped.
        return Single.zip(
            Limits.FAST_BET_MIN.mapToUserCurrency(),
            Limits.FAST_BET_MAX.mapToUserCurrency(),
            Limits.FAVORITE_BETS_MIN.mapToUserCurrency(),
            Limits.FAVORITE_BETS_MAX.mapToUserCurrency(),
            Function4<BigDecimal, BigDecimal, BigDecimal, BigDecimal, BetSettingsInitPackVO> { fastMin, fastMax, favoriteMin, favoriteMax ->
                BetSettingsInitPackVO(
                    fastBetLimits = LimitsVO(fastMin, fastMax, currency),
                    favoriteBetLimits = LimitsVO(favoriteMin, favoriteMax, currency),
                    userCurrency = currency,
                    fracSize = fracSize,
                    currencyFormatter = uc.currencyFormatter,
                )
            }
        )
    }
}
