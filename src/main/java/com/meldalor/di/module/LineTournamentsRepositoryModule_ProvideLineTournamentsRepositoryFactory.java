/*
 * Builds an ILineTournamentsRepository for Dagger by passing a cache factory and a line mobile
 * provider to the module's provideLineTournamentsRepository. The constructor only stores the
 * module and two Providers, and get() asks both Providers for a value on every call. No repository
 * is kept here, so each get() runs the module method again. A null result is turned into a
 * NullPointerException carrying the stated message. The static proxy makes the same checked call
 * with arguments that are already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.data.repository.contract.ILineTournamentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineTournamentsRepositoryModule_ProvideLineTournamentsRepositoryFactory implements Factory<ILineTournamentsRepository> {
  private final LineTournamentsRepositoryModule module;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<ILineMobileProvider> providerProvider;

  public LineTournamentsRepositoryModule_ProvideLineTournamentsRepositoryFactory(LineTournamentsRepositoryModule module, Provider<ICacheFactory> cacheFactoryProvider, Provider<ILineMobileProvider> providerProvider) {
    this.module = module;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public ILineTournamentsRepository get() {
    // The cache factory is fetched before the line provider because Java evaluates arguments left
    // to right, so any side effects of the two Providers happen in that order.
    return Preconditions.checkNotNull(
        module.provideLineTournamentsRepository(cacheFactoryProvider.get(), providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the three inputs; no Provider is queried until get() is called on the returned
   * factory.
   */
  public static LineTournamentsRepositoryModule_ProvideLineTournamentsRepositoryFactory create(LineTournamentsRepositoryModule module, Provider<ICacheFactory> cacheFactoryProvider, Provider<ILineMobileProvider> providerProvider) {
    return new LineTournamentsRepositoryModule_ProvideLineTournamentsRepositoryFactory(module, cacheFactoryProvider, providerProvider);
  }

  /**
   * Proxies {@link LineTournamentsRepositoryModule#provideLineTournamentsRepository(ICacheFactory, ILineMobileProvider)}.
   */
  public static ILineTournamentsRepository proxyProvideLineTournamentsRepository(LineTournamentsRepositoryModule instance, ICacheFactory cacheFactory, ILineMobileProvider provider) {
    return Preconditions.checkNotNull(
        instance.provideLineTournamentsRepository(cacheFactory, provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
