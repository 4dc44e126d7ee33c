/*
 * Builds one SessionController from the FonProvider's auth and local handles, plus a ClientHandle
 * wrapping the provider, and exposes its watcher, updater and consumer as separate singleton
 * bindings. Those three read from the injected singleton controller, so all of them come from that
 * same instance.
 */
package com.meldalor.di.module

import com.meldalor.sdk.ClientHandle
import android.content.Context

import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.controller.impl.SessionController
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SessionControllerModule {

    /**
     * Dagger needs Context and FonProvider bindings in this component's graph for this method to
     * compile; the arguments go to SessionController's constructor by position.
     */
    @Provides @Singleton
    fun provideSessionController(
        context: Context,
        provider: FonProvider
    ): ISessionController {
        return SessionController(
            context,
            provider.auth(),
            ClientHandle(provider),
            provider.local()
        )
    }

    /**
     * Each part is a property read on the injected controller, so asking for it never creates
     * another SessionController.
     */
    @Provides @Singleton
    fun provideSessionWatcher(
        sessionController: ISessionController
    ): ISessionController.Watcher = sessionController.watcher

    @Provides @Singleton
    fun provideSessionUpdater(
        sessionController: ISessionController
    ): ISessionController.Updater = sessionController.updater

    @Provides @Singleton
    fun provideSessionConsumer(
        sessionController: ISessionController
    ): ISessionController.Consumer = sessionController.consumer
}
