/*
 * Creates SuperexpressBetStateUC from the main superexpress use case and a session updater, both
 * obtained through Providers. get() resolves the two providers at call time and passes them to
 * newInstance, which calls the constructor.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase;

import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperexpressBetStateUC_Factory implements Factory<SuperexpressBetStateUC> {
  private final Provider<ISuperexpressUC> superexpressUCProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  public SuperexpressBetStateUC_Factory(Provider<ISuperexpressUC> superexpressUCProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider) {
    this.superexpressUCProvider = superexpressUCProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
  }

  @Override
  public SuperexpressBetStateUC get() {
    // Every call produces a new use case object, and the providers are resolved anew each time.
    return newInstance(superexpressUCProvider.get(), sessionUpdaterProvider.get());
  }

  public static SuperexpressBetStateUC_Factory create(
      Provider<ISuperexpressUC> superexpressUCProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider) {
    return new SuperexpressBetStateUC_Factory(superexpressUCProvider, sessionUpdaterProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, skipping the provider layer.
   */
  public static SuperexpressBetStateUC newInstance(ISuperexpressUC superexpressUC,
      ISessionController.Updater sessionUpdater) {
    return new SuperexpressBetStateUC(superexpressUC, sessionUpdater);
  }
}
