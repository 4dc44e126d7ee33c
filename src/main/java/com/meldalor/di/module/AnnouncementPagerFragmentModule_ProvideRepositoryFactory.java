/*
 * Yields the announcement repository from the module's provideRepository, passing it a cache
 * factory and a line mobile provider. get() resolves both Providers on each call in that order and
 * throws a NullPointerException with a fixed message if the module returns null.
 * proxyProvideRepository applies the same check to arguments the caller already holds.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.data.repository.contract.IAnnouncementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementPagerFragmentModule_ProvideRepositoryFactory implements Factory<IAnnouncementRepository> {
  private final AnnouncementPagerFragmentModule module;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  /**
   * The name follows the constructor parameter called provider, so this holds a Provider of
   * ILineMobileProvider, not a Provider of a Provider.
   */
  private final Provider<ILineMobileProvider> providerProvider;

  public AnnouncementPagerFragmentModule_ProvideRepositoryFactory(AnnouncementPagerFragmentModule module, Provider<ICacheFactory> cacheFactoryProvider, Provider<ILineMobileProvider> providerProvider) {
    this.module = module;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public IAnnouncementRepository get() {
    // The cache factory is resolved first, then the line mobile provider. Both are handed to the
    // module, and a null repository is turned into an exception here rather than reaching the view
    // model that consumes it.
    return Preconditions.checkNotNull(module.provideRepository(cacheFactoryProvider.get(), providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnnouncementPagerFragmentModule_ProvideRepositoryFactory create(AnnouncementPagerFragmentModule module, Provider<ICacheFactory> cacheFactoryProvider, Provider<ILineMobileProvider> providerProvider) {
    return new AnnouncementPagerFragmentModule_ProvideRepositoryFactory(module, cacheFactoryProvider, providerProvider);
  }

  public static IAnnouncementRepository proxyProvideRepository(AnnouncementPagerFragmentModule instance, ICacheFactory cacheFactory, ILineMobileProvider provider) {
    return Preconditions.checkNotNull(instance.provideRepository(cacheFactory, provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
