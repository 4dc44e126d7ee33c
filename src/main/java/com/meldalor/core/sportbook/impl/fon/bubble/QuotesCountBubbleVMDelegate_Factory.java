/*
 * Builds QuotesCountBubbleVMDelegate objects for Dagger from three providers: app meta info,
 * scopes and the onboarding controller. The factory keeps the providers rather than their values.
 * Each get call therefore asks every provider again and passes the results to newInstance, which
 * calls the constructor with the arguments in the same order.
 */
package com.meldalor.core.sportbook.impl.fon.bubble;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.onboarding.api.domain.IOnboardingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotesCountBubbleVMDelegate_Factory implements Factory<QuotesCountBubbleVMDelegate> {
  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IOnboardingController> onboardingControllerProvider;

  public QuotesCountBubbleVMDelegate_Factory(Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IOnboardingController> onboardingControllerProvider) {
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.scopesProvider = scopesProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
  }

  @Override
  public QuotesCountBubbleVMDelegate get() {
    // Providers are read at call time, so whether two delegates share a dependency depends on how
    // each provider is scoped.
    return newInstance(appMetaInfoProvider.get(), scopesProvider.get(), onboardingControllerProvider.get());
  }

  public static QuotesCountBubbleVMDelegate_Factory create(
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IOnboardingController> onboardingControllerProvider) {
    // A new factory is made on each create call, since each factory holds the providers it is
    // given.
    return new QuotesCountBubbleVMDelegate_Factory(appMetaInfoProvider, scopesProvider, onboardingControllerProvider);
  }

  public static QuotesCountBubbleVMDelegate newInstance(IAppMetaInfo appMetaInfo,
      IScopesProvider scopesProvider, IOnboardingController onboardingController) {
    return new QuotesCountBubbleVMDelegate(appMetaInfo, scopesProvider, onboardingController);
  }
}
