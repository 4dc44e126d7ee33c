/*
 * Binds one VerificationController and exposes its watcher, updater and consumer as separate
 * singleton bindings, letting classes inject only the role they need. All three facets are read
 * from the same controller instance.
 */
package com.meldalor.core.di.module

import android.content.Context

import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.controller.VerificationController
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.ProcessStateHandle

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class VerificationControllerModule {

    /**
     * The controller receives a ProcessStateHandle built over FonProvider and the private
     * SharedPreferences file named verification, obtained from the injected Context.
     */
    @Provides
    @Singleton
    fun provideVerificationController(context: Context, provider: FonProvider): IVerificationController =
            VerificationController(ProcessStateHandle(provider), context.getSharedPreferences("verification", Context.MODE_PRIVATE))

    @Provides
    @Singleton
    fun provideVerificationWatcher(verificationController: IVerificationController): IVerificationController.Watcher =
            verificationController.watcher

    @Provides
    @Singleton
    fun provideVerificationUpdater(verificationController: IVerificationController): IVerificationController.Updater =
            verificationController.updater

    @Provides
    @Singleton
    fun provideVerificationConsumer(verificationController: IVerificationController): IVerificationController.Consumer =
            verificationController.consumer
}
