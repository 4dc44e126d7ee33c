/*
 * Builds BetOnboardingViewModel instances from four Providers of its constructor arguments. create
 * stores the providers without resolving them. get() resolves all four and passes them to
 * newInstance, which calls the constructor. Every get() therefore yields a new view model, even
 * when the dependencies come from scoped bindings.
 */
package com.meldalor.betting.impl.ui.viewmodel;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.onboarding.api.domain.IOnboardingUC;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BetOnboardingViewModel_Factory implements Factory<BetOnboardingViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IOnboardingUC> onboardingUCProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public BetOnboardingViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IOnboardingUC> onboardingUCProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.onboardingUCProvider = onboardingUCProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  // Each call resolves every provider again and constructs a fresh view model; the argument order
  // must match newInstance's parameter order.
  @Override
  public BetOnboardingViewModel get() {
    return newInstance(scopesProvider.get(), schedulersProvider.get(), onboardingUCProvider.get(), appFeaturesProvider.get());
  }

  public static BetOnboardingViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IOnboardingUC> onboardingUCProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new BetOnboardingViewModel_Factory(scopesProvider, schedulersProvider, onboardingUCProvider, appFeaturesProvider);
  }

  // Constructs the view model from already resolved values, so callers that hold the dependencies
  // can skip the providers entirely.
  public static BetOnboardingViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IOnboardingUC onboardingUC,
      IAppFeatures appFeatures) {
    return new BetOnboardingViewModel(scopesProvider, schedulersProvider, onboardingUC, appFeatures);
  }
}
