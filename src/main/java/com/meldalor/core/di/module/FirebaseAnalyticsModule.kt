/*
 * Supplies the FirebaseAnalytics instance for the injected Context as a singleton, which
 * AnalyticControllerModule then consumes.
 */
package com.meldalor.core.di.module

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
