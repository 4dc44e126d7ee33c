/*
 * Dagger module that builds one restrictions controller from client and settings handles wrapped
 * around the FonProvider, then binds its watcher, updater and consumer as singletons.
 */
package com.meldalor.di.module

import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.SettingsHandle
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.restriction.domain.controller.RestrictionsController
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RestrictionsControllerModule {

    /**
     * ClientHandle and SettingsHandle are constructed here from the provider rather than injected,
     * so this controller gets its own handle objects.
     */
    @Provides
    @Singleton
    fun provideRestrictionsController(fonProvider: FonProvider): IRestrictionsController =
        RestrictionsController.mint(
            client = ClientHandle(fonProvider),
            settings = SettingsHandle(fonProvider)
        )

    /**
     * Each view is read from the single controller above, so watcher, updater and consumer all
     * share its state.
     */
    @Provides
    @Singleton
    fun provideRestrictionsWatcher(restrictionsController: IRestrictionsController): IRestrictionsController.Watcher =
        restrictionsController.watcher

    @Provides
    @Singleton
    fun provideRestrictionsUpdater(restrictionsController: IRestrictionsController): IRestrictionsController.Updater =
        restrictionsController.updater

    @Provides
    @Singleton
    fun provideRestrictionsConsumer(restrictionsController: IRestrictionsController): IRestrictionsController.Consumer =
        restrictionsController.consumer
}
