/*
 * Dagger module that creates a single VerificationController and hands out its watcher, updater
 * and consumer parts. Each part is bound twice: once with concrete VerificationStatus and
 * VerificationProcessStatus types, and once star-projected, so code that is generic over statuses
 * can inject it without naming them. Every provider here is @Singleton, so each binding is
 * computed once per component.
 */
package com.meldalor.ident.impl.ru.di.module

import android.content.Context

import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.domain.controller.VerificationController
import com.meldalor.process.commons.network.IProcessStateDataSource
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class VerificationControllerModule {

    /**
     * The controller receives the app-private SharedPreferences file named "verification".
     * Renaming it would hand the controller a different file that starts out empty.
     */
    @Provides
    @Singleton
    fun provideVerificationController(
        context: Context,
        processStateDataSource: IProcessStateDataSource,
        gson: Gson,
    ): IVerificationController<VerificationStatus, VerificationProcessStatus> =
        VerificationController(
            processStateDataSource = processStateDataSource,
            prefs = context.getSharedPreferences("verification", Context.MODE_PRIVATE),
            gson = gson,
        )

    @Provides
    @Singleton
    fun provideVerificationWatcher(
        verificationController: IVerificationController<VerificationStatus, VerificationProcessStatus>,
    ): IVerificationController.Watcher<*, *> = verificationController.watcher

    @Provides
    @Singleton
    fun provideVerificationUpdater(
        verificationController: IVerificationController<VerificationStatus, VerificationProcessStatus>,
    ): IVerificationController.Updater<*, *> = verificationController.updater

    @Provides
    @Singleton
    fun provideVerificationConsumer(
        verificationController: IVerificationController<VerificationStatus, VerificationProcessStatus>,
    ): IVerificationController.Consumer<*, *> = verificationController.consumer

    /**
     * The typed variants read the same properties. Whether a typed and a star-projected binding
     * share one object depends on those properties returning a stable instance.
     */
    @Provides
    @Singleton
    fun provideVerificationWatcherCertain(
        verificationController: IVerificationController<VerificationStatus, VerificationProcessStatus>,
    ): IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus> = verificationController.watcher

    @Provides
    @Singleton
    fun provideVerificationUpdaterCertain(
        verificationController: IVerificationController<VerificationStatus, VerificationProcessStatus>,
    ): IVerificationController.Updater<VerificationStatus, VerificationProcessStatus> = verificationController.updater

    @Provides
    @Singleton
    fun provideVerificationConsumerCertain(
        verificationController: IVerificationController<VerificationStatus, VerificationProcessStatus>,
    ): IVerificationController.Consumer<VerificationStatus, VerificationProcessStatus> = verificationController.consumer
}
