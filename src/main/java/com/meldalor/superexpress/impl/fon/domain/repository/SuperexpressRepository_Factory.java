/*
 * Assembles a SuperexpressRepository from four dependencies, each held as a Provider: the network
 * data source, the cache, the locale manager and the app feature flags. The constructor only
 * stores the providers. They are resolved together in get(), which forwards the results by
 * position to newInstance and from there to the repository constructor.
 */
package com.meldalor.superexpress.impl.fon.domain.repository;

import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.superexpress.impl.fon.domain.cache.ISuperexpressCache;
import com.meldalor.superexpress.impl.fon.network.ISuperexpressDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperexpressRepository_Factory implements Factory<SuperexpressRepository> {
  private final Provider<ISuperexpressDataSource> dataSourceProvider;

  private final Provider<ISuperexpressCache> cacheProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public SuperexpressRepository_Factory(Provider<ISuperexpressDataSource> dataSourceProvider,
      Provider<ISuperexpressCache> cacheProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public SuperexpressRepository get() {
    // Providers are read in constructor-argument order, and a fresh repository is built on every
    // call; nothing is kept between calls.
    return newInstance(dataSourceProvider.get(), cacheProvider.get(), localeManagerProvider.get(), appFeaturesProvider.get());
  }

  public static SuperexpressRepository_Factory create(
      Provider<ISuperexpressDataSource> dataSourceProvider,
      Provider<ISuperexpressCache> cacheProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new SuperexpressRepository_Factory(dataSourceProvider, cacheProvider, localeManagerProvider, appFeaturesProvider);
  }

  /**
   * Static path for building the repository from ready objects without providers; the argument
   * order must match the repository constructor.
   */
  public static SuperexpressRepository newInstance(ISuperexpressDataSource dataSource,
      ISuperexpressCache cache, ILocaleManager localeManager, IAppFeatures appFeatures) {
    return new SuperexpressRepository(dataSource, cache, localeManager, appFeatures);
  }
}
