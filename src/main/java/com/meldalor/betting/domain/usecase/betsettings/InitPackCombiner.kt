/*
 * Turns a user currency into a limits pack for the bet settings screen. `InitPackMapper` serves as
 * the `flatMapSingle` function in `BetSettingsUC`. For each currency it starts four conversions of
 * the global fast-bet and favorite-bet limits. `Single.zip` waits for all four, and
 * `InitPackCombiner` then builds the pack. The fraction size is read from the profile each time a
 * currency arrives.
 */
package com.meldalor.betting.domain.usecase.betsettings

import com.meldalor.Limits
import com.meldalor.betting.ui.vo.betsettings.BetSettingsInitPackVO
import com.meldalor.core.currency.ICurrency
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.vo.LimitsVO

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function4

import java.math.BigDecimal

/**
 * Converts the bet limits into the user's currency and packs them for the settings screen.
 */
internal class InitPackMapper(
    val settingsUC: BetSettingsUC,
    private val currencyConverter: ICurrencyConverter
) : Function<ICurrency, Single<BetSettingsInitPackVO>> {

    override fun apply(currency: ICurrency): Single<BetSettingsInitPackVO> =
        Single.zip(
            currencyConverter.convert(Limits.FAST_BET_MIN.value, Limits.FAST_BET_MIN.currency, currency),
            currencyConverter.convert(Limits.FAST_BET_MAX.value, Limits.FAST_BET_MAX.currency, currency),
            currencyConverter.convert(Limits.FAVORITE_BETS_MIN.value, Limits.FAVORITE_BETS_MIN.currency, currency),
            currencyConverter.convert(Limits.FAVORITE_BETS_MAX.value, Limits.FAVORITE_BETS_MAX.currency, currency),
            InitPackCombiner(this, currency, settingsUC.profileWatcher.fracSize)
        )
}

private class InitPackCombiner(
    val owner: InitPackMapper,
    val currency: ICurrency,
    val fracSize: Int
) : Function4<BigDecimal, BigDecimal, BigDecimal, BigDecimal, BetSettingsInitPackVO> {
    
    /**
     * Arguments arrive in zip source order: fast-bet min, fast-bet max, favorite min, favorite
     * max. Each pair becomes one `LimitsVO` in the target currency, and the formatter is taken
     * from the use case through the owning mapper.
     */
    override fun apply(t1: BigDecimal, t2: BigDecimal, t3: BigDecimal, t4: BigDecimal) =
        BetSettingsInitPackVO(
            fastBetLimits = LimitsVO(t1, t2, currency),
            favoriteBetLimits = LimitsVO(t3, t4, currency),
            userCurrency = currency,
            fracSize = fracSize,
            currencyFormatter = owner.settingsUC.currencyFormatter,
        )
}
