/*
 * Exposes one shared settings controller to Dagger, built from FonProvider.local() and four typed
 * Storage instances that the graph must already provide.
 */
package com.meldalor.di.module

import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.impl.SettingsController
import com.meldalor.data.dto.AbstractSettingDTO
import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.settings.FavoriteBetsSettings
import com.meldalor.data.settings.SubcategoryFilterSettings
import com.meldalor.data.storage.impl.Storage
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SettingsControllerModule {

    /**
     * Singleton scope builds the controller once per component, so every consumer shares the same
     * storages and whatever state they hold.
     */
    @Provides
    @Singleton
    fun provideSettingsController(provider: FonProvider, subcategoryFilterStorage: Storage<SubcategoryFilterSettings>, favoriteBetsStorage: Storage<FavoriteBetsSettings>, betSellStorage: Storage<BetSellSettingDTO>, settingsStorage: Storage<AbstractSettingDTO>): ISettingsController {
        return SettingsController(provider.local(), subcategoryFilterStorage, favoriteBetsStorage, betSellStorage, settingsStorage)
    }

}
