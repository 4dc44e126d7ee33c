package com.meldalor.di.module

import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.impl.ProfileController
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ProfileControllerModule {

    /**
     * One controller is built through mint from the same provider's auth and local handles, and
     * the three bindings below all read from it.
     */
    @Provides
    @Singleton
    fun provideProfileController(provider: FonProvider): IProfileController = ProfileController.mint(
        authHandle = provider.auth(),
        localHandle = provider.local()
    )

    /**
     * Watcher, updater and consumer are properties of that single controller, so injecting any of
     * them gives parts of the same instance.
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
