/*
 * Builds the app-wide analytics controller by wrapping the injected FirebaseAnalytics in a
 * FirebaseWorker and handing that to AnalyticController; @Singleton keeps one controller per
 * component.
 */
package com.meldalor.core.di.module

import com.meldalor.data.controller.AnalyticController
import com.meldalor.data.controller.FirebaseWorker
import com.meldalor.data.controller.IAnalyticController
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AnalyticControllerModule {

    @Provides
    @Singleton
    fun provideController(firebase: FirebaseAnalytics): IAnalyticController =
            AnalyticController(FirebaseWorker(firebase))
}
