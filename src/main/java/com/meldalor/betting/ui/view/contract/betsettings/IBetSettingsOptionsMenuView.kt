/*
 * Binds a bet settings menu view to the presentation's bet settings. A click toggles the menu
 * item. The value already held is applied at once. Each observed value then updates the settings
 * together with the currency and currency formatter from its init pack.
 */
package com.meldalor.betting.ui.view.contract.betsettings

import androidx.lifecycle.LifecycleOwner
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.vo.betsettings.BetSettingsInitPackVO
import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.core.ui.view.custom.view.BetSettingsMenuView

interface IBetSettingsOptionsMenuView {

    val betSettingsPresentation: IBetSettingsUC.Presentation
    val betSettingsMenuView: BetSettingsMenuView
    fun toggleBetSettingsMenuItem()
    fun bindBetSettingsMenuItem(lifecycleOwner: LifecycleOwner) {
        betSettingsMenuView.setOnClickListener { toggleBetSettingsMenuItem() }
        // The safe calls skip this step when there is no current value or no bet change settings
        // yet. Only the settings are applied here, not the currency.
        betSettingsPresentation.betSettings.value?.betSettings?.betChangeSettings?.let {
            betSettingsMenuView.setSettings(it)
        }
        observeIncomingEvents(lifecycleOwner)
    }

    private fun observeIncomingEvents(
        lifecycleOwner: LifecycleOwner
    ) {
        // Unlike the immediate path above, every observed value also re-applies the currency and
        // formatter from its init pack.
        betSettingsPresentation.betSettings.observe(lifecycleOwner) { betSettingsVO: BetSettingsVO ->
            betSettingsMenuView.setSettings(betSettingsVO.betSettings.betChangeSettings)
            initBetSettingsMenuItem(betSettingsVO.initPackVO)
        }
    }


    private fun initBetSettingsMenuItem(fastBetBundleVO: BetSettingsInitPackVO) {
        with(betSettingsMenuView) {
            setCurrency(fastBetBundleVO.userCurrency)
            setCurrencyFormatter(fastBetBundleVO.currencyFormatter)
        }
    }
}
