/*
 * Builds SelectLocaleViewModel objects for Dagger from five stored Provider handles. Each get call
 * pulls one value from every provider and passes them, in constructor order, to newInstance, which
 * runs the view model constructor. The providers are consulted afresh on every get, so sharing
 * depends on how each one is bound. newInstance can be called directly with values already
 * resolved.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.onboarding.api.domain.IOnboardingUC;
import com.meldalor.settings.api.repository.ILocaleSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLocaleViewModel_Factory implements Factory<SelectLocaleViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ILocaleSettingsRepository> localeSettingsRepositoryProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IOnboardingUC> onboardingUCProvider;

  /**
   * The constructor only stores the providers and resolves none of them. A provider that would
   * fail therefore fails at get time, not while the factory is being built.
   */
  public SelectLocaleViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILocaleSettingsRepository> localeSettingsRepositoryProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IOnboardingUC> onboardingUCProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.localeSettingsRepositoryProvider = localeSettingsRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.onboardingUCProvider = onboardingUCProvider;
  }

  @Override
  public SelectLocaleViewModel get() {
    // The argument order must match SelectLocaleViewModel's constructor: scopes, schedulers,
    // locale repository, locale manager, onboarding use case. All five types differ, so a
    // misplaced argument is a compile error.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), localeSettingsRepositoryProvider.get(), localeManagerProvider.get(), onboardingUCProvider.get());
  }

  /**
   * Static twin of the constructor. Each call returns a new factory; there is no shared instance
   * here.
   */
  public static SelectLocaleViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILocaleSettingsRepository> localeSettingsRepositoryProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IOnboardingUC> onboardingUCProvider) {
    return new SelectLocaleViewModel_Factory(scopesProvider, schedulersProvider, localeSettingsRepositoryProvider, localeManagerProvider, onboardingUCProvider);
  }

  /**
   * The only call to the view model constructor. get sends its resolved values through this
   * method.
   */
  public static SelectLocaleViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, ILocaleSettingsRepository localeSettingsRepository,
      ILocaleManager localeManager, IOnboardingUC onboardingUC) {
    return new SelectLocaleViewModel(scopesProvider, schedulersProvider, localeSettingsRepository, localeManager, onboardingUC);
  }
}
