/*
 * Supplies the Superexpress history repository to a Dagger graph by resolving a history handle and
 * a cache factory and passing them to the module's provideHistoryRepository. get resolves both
 * providers on every call and does not keep the repository, so repeated calls ask the module
 * again.
 */
package com.meldalor.superexpress.di.module.history;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.sdk.HistoryHandle;
import com.meldalor.superexpress.domain.history.repository.ISuperexpressHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperexpressHistoryRepositoryModule_ProvideHistoryRepositoryFactory implements Factory<ISuperexpressHistoryRepository> {
  private final SuperexpressHistoryRepositoryModule module;

  private final Provider<HistoryHandle> historyHandleProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  public SuperexpressHistoryRepositoryModule_ProvideHistoryRepositoryFactory(
      SuperexpressHistoryRepositoryModule module, Provider<HistoryHandle> historyHandleProvider,
      Provider<ICacheFactory> cacheFactoryProvider) {
    this.module = module;
    this.historyHandleProvider = historyHandleProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public ISuperexpressHistoryRepository get() {
    // The history handle is resolved before the cache factory, matching the module method's
    // parameter order.
    return proxyProvideHistoryRepository(module, historyHandleProvider.get(), cacheFactoryProvider.get());
  }

  public static SuperexpressHistoryRepositoryModule_ProvideHistoryRepositoryFactory create(
      SuperexpressHistoryRepositoryModule module, Provider<HistoryHandle> historyHandleProvider,
      Provider<ICacheFactory> cacheFactoryProvider) {
    return new SuperexpressHistoryRepositoryModule_ProvideHistoryRepositoryFactory(module, historyHandleProvider, cacheFactoryProvider);
  }

  public static ISuperexpressHistoryRepository proxyProvideHistoryRepository(
      SuperexpressHistoryRepositoryModule instance, HistoryHandle historyHandle,
      ICacheFactory cacheFactory) {
    // A null repository from the module becomes a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(instance.provideHistoryRepository(historyHandle, cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
