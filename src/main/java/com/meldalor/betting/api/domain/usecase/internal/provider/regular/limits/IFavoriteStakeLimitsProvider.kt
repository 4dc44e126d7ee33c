/*
 * Resolves favorite-stake limits as a Single from the same inputs as fast-bet limits: currency, a
 * nullable currency rate, a fraction size, a nullable gold bet, the app variant and default bet
 * limits.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits

import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.GoldBet
import com.meldalor.core.money.api.domain.Limits

import io.reactivex.Single

interface IFavoriteStakeLimitsProvider {

    fun getFavoriteStakeLimits(
        currency: ICurrency,
        currencyRate: Double?,
        fracSize: Int,
        goldBet: GoldBet?,
        appVariant: AppVariant,
        defaultBetLimits: IAppFeatures.DefaultBetLimits
    ): Single<Limits>
}
