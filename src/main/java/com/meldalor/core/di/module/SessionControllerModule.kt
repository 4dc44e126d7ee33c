/*
 * Binds one SessionController, built from the Context, FonProvider's auth and local handles and
 * the client handle, and republishes its watcher, updater and consumer as singleton bindings.
 */
package com.meldalor.core.di.module

import android.content.Context

import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.controller.impl.SessionController
import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SessionControllerModule {

    /**
     * Other modules, such as the currency converter and versions repository, inject only the
     * watcher facet produced from this instance.
     */
    @Provides
    @Singleton
    fun provideSessionController(context: Context, provider: FonProvider, clientHandle: ClientHandle): ISessionController =
            SessionController(context, provider.auth(), clientHandle, provider.local())

    /**
     * Each facet is a property of the same singleton controller, so all three roles share that
     * single instance.
     */
    @Provides
    @Singleton
    fun provideSessionWatcher(sessionController: ISessionController): ISessionController.Watcher =
            sessionController.watcher

    @Provides
    @Singleton
    fun provideSessionUpdater(sessionController: ISessionController): ISessionController.Updater =
            sessionController.updater

    @Provides
    @Singleton
    fun provideSessionConsumer(sessionController: ISessionController): ISessionController.Consumer =
            sessionController.consumer
}
