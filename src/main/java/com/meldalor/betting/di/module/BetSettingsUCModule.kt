/*
 * Provides the bet settings use case by passing the restriction agent, the session, profile and
 * preferences watchers, the preferences updater, the currency converter and formatter, and app
 * features into BetSettingsUC by name. The provider carries no scope annotation, so every request
 * for IBetSettingsUC gets a fresh instance.
 */
package com.meldalor.betting.di.module

import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.usecase.betsettings.BetSettingsUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.restriction.domain.agent.IRestrictionAgent

import dagger.Module
import dagger.Provides

@Module
class BetSettingsUCModule {

    @Provides
    fun provideBetSettingsUC(
        restrictionAgent: IRestrictionAgent,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        preferencesWatcher: IPreferencesController.Watcher,
        preferencesUpdater: IPreferencesController.Updater,
        currencyConverter: ICurrencyConverter,
        currencyFormatter: CurrencyFormatter,
        appFeatures: AppFeatures
    ): IBetSettingsUC = BetSettingsUC(
        restrictionAgent = restrictionAgent,
        sessionWatcher = sessionWatcher,
        profileWatcher = profileWatcher,
        preferencesWatcher = preferencesWatcher,
        preferencesUpdater = preferencesUpdater,
        appFeatures = appFeatures,
        currencyConverter = currencyConverter,
        currencyFormatter = currencyFormatter
    )

}
