/*
 * Builds FavoriteTeamOnboardingViewModel objects for Dagger by holding one Provider per
 * constructor dependency. get() pulls a value from each provider at call time and passes the
 * values to newInstance, which calls the constructor. create() only wraps the three providers in a
 * new factory. Because the providers are stored unchanged, the argument order in get() must match
 * newInstance and the constructor.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.onboarding.api.domain.IOnboardingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteTeamOnboardingViewModel_Factory implements Factory<FavoriteTeamOnboardingViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IOnboardingController> onboardingControllerProvider;

  public FavoriteTeamOnboardingViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IOnboardingController> onboardingControllerProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
  }

  @Override
  public FavoriteTeamOnboardingViewModel get() {
    // The providers are queried on every call. Whether view models share a dependency is therefore
    // decided by what each provider returns, not by this factory.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), onboardingControllerProvider.get());
  }

  public static FavoriteTeamOnboardingViewModel_Factory create(
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IOnboardingController> onboardingControllerProvider) {
    return new FavoriteTeamOnboardingViewModel_Factory(scopesProvider, schedulersProvider, onboardingControllerProvider);
  }

  public static FavoriteTeamOnboardingViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IOnboardingController onboardingController) {
    return new FavoriteTeamOnboardingViewModel(scopesProvider, schedulersProvider, onboardingController);
  }
}
