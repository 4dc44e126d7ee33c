/*
 * Exposes FirebaseAnalytics as a singleton, obtained from the injected Context through the
 * library's getInstance call.
 */
package com.meldalor.di.module

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FirebaseAnalyticsModule {
    @Provides
    @Singleton
    fun provideAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
}
