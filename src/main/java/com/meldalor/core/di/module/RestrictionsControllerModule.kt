/*
 * Binds one RestrictionsController built directly from the client and settings handles, and
 * exposes its watcher, updater and consumer as separate singleton bindings. Consumers inject only
 * the role they use.
 */
package com.meldalor.core.di.module

import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.restriction.domain.controller.RestrictionsController
import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.SettingsHandle

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RestrictionsControllerModule {

    /**
     * The three facet providers below all take this binding, so Dagger builds the controller
     * before any facet is handed out.
     */
    @Provides
    @Singleton
    fun provideRestrictionsController(clientHandle: ClientHandle, settingsHandle: SettingsHandle): IRestrictionsController =
        RestrictionsController(clientHandle, settingsHandle)

    /**
     * Watcher, updater and consumer are properties read from that single instance, never separate
     * controllers.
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
