/*
 * Supplies SendScreenViewEventUC instances through Dagger's Factory interface. It keeps a
 * FirebaseAnalytics provider and an IGetAppConfigUC provider, and get() draws one value from each,
 * in that order, before passing them to newInstance for construction.
 */
package com.solrerix.domain.analytics.impl;

import com.solrerix.domain.core.config.api.IGetAppConfigUC;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendScreenViewEventUC_Factory implements Factory<SendScreenViewEventUC> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  public SendScreenViewEventUC_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
  }

  @Override
  public SendScreenViewEventUC get() {
    return newInstance(firebaseAnalyticsProvider.get(), getAppConfigUCProvider.get());
  }

  /**
   * Only wraps the two providers in a new factory; nothing is requested from them until get()
   * runs, so building the factory resolves no dependency.
   */
  public static SendScreenViewEventUC_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider) {
    return new SendScreenViewEventUC_Factory(firebaseAnalyticsProvider, getAppConfigUCProvider);
  }

  public static SendScreenViewEventUC newInstance(FirebaseAnalytics firebaseAnalytics,
      IGetAppConfigUC getAppConfigUC) {
    return new SendScreenViewEventUC(firebaseAnalytics, getAppConfigUC);
  }
}
