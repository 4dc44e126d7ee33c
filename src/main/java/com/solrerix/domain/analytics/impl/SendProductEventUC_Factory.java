/*
 * Builds SendProductEventUC objects for Dagger. The factory holds providers for the Firebase
 * Analytics instance and the app-config use case. Each get() pulls one value from each provider
 * and hands them to newInstance, which calls the constructor.
 */
package com.solrerix.domain.analytics.impl;

import com.solrerix.domain.core.config.api.IGetAppConfigUC;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendProductEventUC_Factory implements Factory<SendProductEventUC> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  public SendProductEventUC_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
  }

  @Override
  public SendProductEventUC get() {
    // Providers are read here, not in the constructor, so each call resolves its dependencies at
    // that moment and returns a new SendProductEventUC.
    return newInstance(firebaseAnalyticsProvider.get(), getAppConfigUCProvider.get());
  }

  public static SendProductEventUC_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider) {
    return new SendProductEventUC_Factory(firebaseAnalyticsProvider, getAppConfigUCProvider);
  }

  public static SendProductEventUC newInstance(FirebaseAnalytics firebaseAnalytics,
      IGetAppConfigUC getAppConfigUC) {
    return new SendProductEventUC(firebaseAnalytics, getAppConfigUC);
  }
}
