/*
 * A cart view model that exposes the settings controller's bet change settings accessor and does
 * no loading of its own.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.ObservableAccessor
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.ui.viewmodel.contract.ICartViewModel

class CartViewModel(
        rx: RxEnvironment,
        private val usersController: IUserController,
        settingsController: ISettingsController) : BaseViewModel(rx), ICartViewModel {

    /**
     * Read once at construction, so this holds whatever accessor the settings controller returned
     * at that moment.
     */
    override val betChangeSettings: ObservableAccessor<BetChangeSettings> = settingsController.betChangeSettings

    /**
     * Empty, so nothing is fetched when loading is requested.
     */
    override fun loadData() {}
}
