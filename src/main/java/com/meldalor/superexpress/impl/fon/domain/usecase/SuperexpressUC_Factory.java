/*
 * Builds SuperexpressUC from the locale manager, the app feature flags and the superexpress
 * repository, each supplied through a Provider. The providers are stored on construction and
 * resolved only when get() runs. newInstance then calls the constructor with them in the same
 * order.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase;

import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.superexpress.impl.fon.domain.repository.ISuperexpressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperexpressUC_Factory implements Factory<SuperexpressUC> {
  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ISuperexpressRepository> repositoryProvider;

  public SuperexpressUC_Factory(Provider<ILocaleManager> localeManagerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISuperexpressRepository> repositoryProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SuperexpressUC get() {
    // Each call resolves all three providers and constructs a new use case; no instance is cached
    // here.
    return newInstance(localeManagerProvider.get(), appFeaturesProvider.get(), repositoryProvider.get());
  }

  public static SuperexpressUC_Factory create(Provider<ILocaleManager> localeManagerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISuperexpressRepository> repositoryProvider) {
    return new SuperexpressUC_Factory(localeManagerProvider, appFeaturesProvider, repositoryProvider);
  }

  /**
   * Lets callers build the use case from ready objects without any providers.
   */
  public static SuperexpressUC newInstance(ILocaleManager localeManager, IAppFeatures appFeatures,
      ISuperexpressRepository repository) {
    return new SuperexpressUC(localeManager, appFeatures, repository);
  }
}
