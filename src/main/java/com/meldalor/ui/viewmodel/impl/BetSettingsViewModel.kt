/*
 * Holds the bet settings screen's state. Change settings and favorite-bets settings are read from
 * settingsController once, at construction, and kept as working copies. They are written back only
 * when the matching save method is called. Restriction status and fixed fast-bet limits are also
 * exposed.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.settings.FavoriteBetsSettings
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.ui.viewmodel.contract.IBetSettingsViewModel
import io.reactivex.Observable
import java.math.BigDecimal

class BetSettingsViewModel(
    rx: RxEnvironment,
    private val usersController: IUserController,
    private val settingsController: ISettingsController,
    override val currencyFormatter: CurrencyFormatter
) : BaseViewModel(rx),
    IBetSettingsViewModel {

    /**
     * True when the value from isBetRestricted is non-empty. Each access builds a new mapped
     * Observable.
     */
    override val isBetRestricted: Observable<Boolean>
        get() = usersController.isBetRestricted.map { it.isNotEmpty() }

    /**
     * Each access creates a new LimitsVO from the fixed values 30 and 15000 in DEFAULT_CURRENCY.
     */
    override val fastBetLimits: LimitsVO
        get() = LimitsVO(
            BigDecimal(30.0),
            BigDecimal(15000.0),
            DEFAULT_CURRENCY
        )

    /**
     * Reads the stored settings anew on every access.
     */
    override val savedBetChangeSettings: BetChangeSettings get() = settingsController.betChangeSettings.get()
    /**
     * Seeded once from the stored settings. Edits made through currentBetChangeSettings gather
     * here until saveCurrentBetChangeSettings builds and stores them.
     */
    private val builder = BetChangeSettings.Builder(savedBetChangeSettings)
    override val currentBetChangeSettings: BetChangeSettings.Builder get() = builder
    override fun saveCurrentBetChangeSettings() {
        settingsController.betChangeSettings.set(currentBetChangeSettings.build())
    }

    override val savedFavoriteBetsSettings: FavoriteBetsSettings
        get() = settingsController.favoriteBetsSettings.get()
    /**
     * Snapshot taken at construction, so later changes to the stored value are not reflected here.
     */
    private val favoriteBetsSettings: FavoriteBetsSettings = savedFavoriteBetsSettings
    override val currentFavoriteBetsSettings: FavoriteBetsSettings
        get() = favoriteBetsSettings

    /**
     * Stores the object that currentFavoriteBetsSettings returns, which is the construction-time
     * snapshot.
     */
    override fun saveFavoriteBetsSettings() {
        settingsController.favoriteBetsSettings.set(currentFavoriteBetsSettings)
    }
}
