/*
 * Dagger module that binds the preferences controller and the local preferences provider to their
 * interfaces, then exposes the controller's watcher, consumer and updater as separately injectable
 * types. Each of the three companion providers takes the controller interface as its argument, so
 * all three read from the same singleton-scoped controller instance.
 */
package com.meldalor.betting.commons.di

import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.betting.api.domain.provider.ILocalPreferencesProvider
import com.meldalor.betting.commons.domain.controller.BetPreferencesController
import com.meldalor.betting.commons.domain.provider.LocalPreferencesProvider

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class BetPreferencesControllerModule {
    @Singleton
    @Binds
    abstract fun provideBetPreferencesController(
        controller: BetPreferencesController
    ): IBetPreferencesController

    /**
     * No scope annotation here, unlike the controller, so Dagger may create a new provider
     * instance for each injection.
     */
    @Binds
    abstract fun provideLocalPreferencesProvider(
        provider: LocalPreferencesProvider
    ): ILocalPreferencesProvider

    companion object {
        @Provides
        @Singleton
        fun providePreferencesWatcher(betPreferencesController: IBetPreferencesController): IBetPreferencesController.Watcher {
            return betPreferencesController.watcher
        }

        @Provides
        @Singleton
        fun providePreferencesConsumer(betPreferencesController: IBetPreferencesController): IBetPreferencesController.Consumer {
            return betPreferencesController.consumer
        }

        @Provides
        @Singleton
        fun providePreferencesUpdater(betPreferencesController: IBetPreferencesController): IBetPreferencesController.Updater {
            return betPreferencesController.updater
        }
    }
}
