/*
 * Builds the app-wide analytics controller by wrapping the injected FirebaseAnalytics in a
 * FirebaseWorker and passing that worker to AnalyticController.
 */
package com.meldalor.di.module

import com.meldalor.data.controller.AnalyticController
import com.meldalor.data.controller.FirebaseWorker
import com.meldalor.data.controller.IAnalyticController
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticControllerModule {

    /**
     * Singleton scope creates the worker and controller once per component, so every injection
     * receives the same instance.
     */
    @Singleton
    @Provides
    fun provideController(
        firebase: FirebaseAnalytics,
    ): IAnalyticController = AnalyticController(
        FirebaseWorker(firebase),
    )

}
