/*
 * Supplies the FirebaseAnalytics object, which the analytic controller's factory takes as input,
 * by passing an Android Context from its provider into FirebaseAnalyticsModule.provideAnalytics.
 * Each get fetches the context and calls the module again.
 */
package com.meldalor.core.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsModule_ProvideAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final FirebaseAnalyticsModule module;

  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsModule_ProvideAnalyticsFactory(FirebaseAnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return proxyProvideAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalyticsModule_ProvideAnalyticsFactory create(
      FirebaseAnalyticsModule module, Provider<Context> contextProvider) {
    return new FirebaseAnalyticsModule_ProvideAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics proxyProvideAnalytics(FirebaseAnalyticsModule instance,
      Context context) {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
