/*
 * Binds one ProfileController, built from FonProvider's auth and local handles, and republishes
 * its watcher, updater and consumer as separate singleton bindings. Classes can then depend on the
 * one narrow role they need instead of the whole controller.
 */
package com.meldalor.core.di.module

import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.impl.ProfileController
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ProfileControllerModule {

    @Provides
    @Singleton
    fun provideProfileController(provider: FonProvider): IProfileController =
            ProfileController(provider.auth(), provider.local())

    /**
     * Each facet provider reads a property of the singleton controller, so all three facets come
     * from one controller instance.
     */
    @Provides
    @Singleton
    fun provideProfileWatcher(profileController: IProfileController): IProfileController.Watcher =
            profileController.watcher

    @Provides
    @Singleton
    fun provideProfileUpdater(profileController: IProfileController): IProfileController.Updater =
            profileController.updater

    @Provides
    @Singleton
    fun provideProfileConsumer(profileController: IProfileController): IProfileController.Consumer =
            profileController.consumer
}
