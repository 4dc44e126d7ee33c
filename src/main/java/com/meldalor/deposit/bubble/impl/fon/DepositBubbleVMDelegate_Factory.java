/*
 * Supplies DepositBubbleVMDelegate objects to Dagger. Each get() call pulls one value from every
 * one of the four held providers and passes them, in constructor order, to newInstance. create
 * wraps a set of providers in a new factory, while newInstance builds the delegate directly from
 * values already resolved. The factory keeps no state beyond the providers it was given, and
 * nothing is resolved until get() runs.
 */
package com.meldalor.deposit.bubble.impl.fon;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.onboarding.api.domain.IOnboardingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositBubbleVMDelegate_Factory implements Factory<DepositBubbleVMDelegate> {
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IOnboardingController> onboardingControllerProvider;

  public DepositBubbleVMDelegate_Factory(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IOnboardingController> onboardingControllerProvider) {
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.scopesProvider = scopesProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
  }

  @Override
  public DepositBubbleVMDelegate get() {
    // Providers are read in constructor argument order. Whether each call yields a fresh object or
    // a shared one depends on how that provider is bound.
    return newInstance(sessionWatcherProvider.get(), appMetaInfoProvider.get(), scopesProvider.get(), onboardingControllerProvider.get());
  }

  public static DepositBubbleVMDelegate_Factory create(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IOnboardingController> onboardingControllerProvider) {
    return new DepositBubbleVMDelegate_Factory(sessionWatcherProvider, appMetaInfoProvider, scopesProvider, onboardingControllerProvider);
  }

  public static DepositBubbleVMDelegate newInstance(ISessionController.Watcher sessionWatcher,
      IAppMetaInfo appMetaInfo, IScopesProvider scopesProvider,
      IOnboardingController onboardingController) {
    return new DepositBubbleVMDelegate(sessionWatcher, appMetaInfo, scopesProvider, onboardingController);
  }
}
