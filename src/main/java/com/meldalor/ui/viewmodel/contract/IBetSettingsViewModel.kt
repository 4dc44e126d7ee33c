/*
 * Contract for a bet settings view model that holds current and saved copies of the bet change and
 * favorite bets settings, along with fast bet limits, a currency formatter and a restriction flag.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.settings.FavoriteBetsSettings
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.BetChangeSettings

import io.reactivex.Observable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IBetSettingsViewModel : IViewModel {

    val fastBetLimits: LimitsVO

    /**
     * The current bet change settings are a mutable Builder, while the saved ones are a built
     * value.
     */
    val currentBetChangeSettings: BetChangeSettings.Builder
    val savedBetChangeSettings: BetChangeSettings

    val currentFavoriteBetsSettings: FavoriteBetsSettings
    val savedFavoriteBetsSettings: FavoriteBetsSettings

    val currencyFormatter: CurrencyFormatter

    val isBetRestricted: Observable<Boolean>

    fun saveCurrentBetChangeSettings()

    fun saveFavoriteBetsSettings()
}
