/*
 * Dagger wiring for analytics: the two @Binds methods let callers inject the use-case interfaces
 * while receiving the implementation classes, and the companion supplies one shared
 * FirebaseAnalytics instance.
 */
package com.solrerix.domain.analytics.impl.di

import android.content.Context
import com.solrerix.domain.analytics.api.ISendProductEventUC
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC
import com.solrerix.domain.analytics.impl.SendProductEventUC
import com.solrerix.domain.analytics.impl.SendScreenViewEventUC
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
interface AnalyticsModule {

    @Binds
    fun bindSendProductEvent(endProductEventUC: SendProductEventUC): ISendProductEventUC

    @Binds
    fun bindSendScreenViewEventUC(
        sendScreenViewEventUC: SendScreenViewEventUC,
    ): ISendScreenViewEventUC

    companion object {
        @Provides
        @Singleton
        fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
            // The application context keeps the instance from being tied to an activity's
            // lifecycle.
            return FirebaseAnalytics.getInstance(context)
        }
    }
}
