/*
 * Supplies an ILineEventsRepository by resolving a cache factory and an ILineMobileProvider on
 * each get() and handing both to LineEventsRepositoryModule.provideLineEventsRepository, whose
 * result must not be null. create() mirrors the constructor, and proxyProvideLineEventsRepository
 * makes the same call with values already in hand.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.data.repository.contract.ILineEventsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LineEventsRepositoryModule_ProvideLineEventsRepositoryFactory implements Factory<ILineEventsRepository> {
  private final LineEventsRepositoryModule module;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  /**
   * Source for the ILineMobileProvider argument. Its type differs from the cache factory's, so
   * swapping the two in a call would fail to compile rather than pass silently.
   */
  private final Provider<ILineMobileProvider> providerProvider;

  public LineEventsRepositoryModule_ProvideLineEventsRepositoryFactory(LineEventsRepositoryModule module, Provider<ICacheFactory> cacheFactoryProvider, Provider<ILineMobileProvider> providerProvider) {
    this.module = module;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public ILineEventsRepository get() {
    // The cache factory is resolved before the line provider. A null repository from the module
    // throws NullPointerException here instead of reaching the code that asked for it.
    return Preconditions.checkNotNull(module.provideLineEventsRepository(cacheFactoryProvider.get(), providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LineEventsRepositoryModule_ProvideLineEventsRepositoryFactory create(LineEventsRepositoryModule module, Provider<ICacheFactory> cacheFactoryProvider, Provider<ILineMobileProvider> providerProvider) {
    return new LineEventsRepositoryModule_ProvideLineEventsRepositoryFactory(module, cacheFactoryProvider, providerProvider);
  }

  public static ILineEventsRepository proxyProvideLineEventsRepository(LineEventsRepositoryModule instance, ICacheFactory cacheFactory, ILineMobileProvider provider) {
    return Preconditions.checkNotNull(instance.provideLineEventsRepository(cacheFactory, provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
