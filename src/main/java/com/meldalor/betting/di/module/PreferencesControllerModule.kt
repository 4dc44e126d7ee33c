/*
 * Builds the singleton preferences controller and exposes its watcher and updater as separate
 * bindings. The local preferences provider is created inside the controller provider through a
 * private helper. Because of that it is not a Dagger binding and cannot be injected elsewhere. The
 * watcher and the updater both come from the single controller instance, so classes that read
 * preferences and classes that write them go through the same controller.
 */
package com.meldalor.betting.di.module

import android.content.Context

import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.controller.PreferencesController
import com.meldalor.betting.domain.provider.ILocalPreferencesProvider
import com.meldalor.betting.domain.provider.LocalPreferencesProvider
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SettingsHandle

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PreferencesControllerModule {

    @Provides
    @Singleton
    fun providePreferencesController(
        context: Context,
        provider: FonProvider,
        settingHandle: SettingsHandle,
        cacheFactory: ICacheFactory,
        profileWatcher: IProfileController.Watcher
    ): IPreferencesController {

        // The helper has no @Provides and is private, so Dagger ignores it. This is a plain call
        // that wraps context, provider and cache factory.
        val localPreferencesProvider = provideLocalPreferencesProvider(context, provider, cacheFactory)

        return PreferencesController(
            settingsHandle = settingHandle,
            profileWatcher = profileWatcher,
            localPrefsProvider = localPreferencesProvider
        )
    }

    @Provides
    @Singleton
    fun providePreferencesWatcher(
        preferencesController: IPreferencesController
    ): IPreferencesController.Watcher {
        return preferencesController.watcher
    }

    @Provides
    @Singleton
    fun providePreferencesUpdater(
        preferencesController: IPreferencesController
    ): IPreferencesController.Updater {
        return preferencesController.updater
    }

    private fun provideLocalPreferencesProvider(
        context: Context,
        provider: FonProvider,
        cacheFactory: ICacheFactory
    ): ILocalPreferencesProvider =
        LocalPreferencesProvider(context, provider, cacheFactory)

}
