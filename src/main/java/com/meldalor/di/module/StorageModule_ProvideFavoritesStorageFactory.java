/*
 * Provides a Storage of SubscriptionItemDTO items by pairing a ListStorageWorker with an
 * ICacheFactory, both resolved from providers, and handing them to
 * StorageModule.provideFavoritesStorage. get() resolves the worker, then the cache factory, and
 * calls the module again on every invocation, throwing NullPointerException on a null result. The
 * static proxy does the same with values the caller provides.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.dto.SubscriptionItemDTO;
import com.meldalor.data.storage.impl.ListStorageWorker;
import com.meldalor.data.storage.impl.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideFavoritesStorageFactory implements Factory<Storage<SubscriptionItemDTO>> {
  private final StorageModule module;

  private final Provider<ListStorageWorker<SubscriptionItemDTO>> workerProvider;

  private final Provider<ICacheFactory> cacheProvider;

  public StorageModule_ProvideFavoritesStorageFactory(StorageModule module,
      Provider<ListStorageWorker<SubscriptionItemDTO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Storage<SubscriptionItemDTO> get() {
    // Each call queries both providers afresh; whether those return shared or new instances
    // depends on the providers, not on this class.
    return Preconditions.checkNotNull(
        module.provideFavoritesStorage(workerProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideFavoritesStorageFactory create(StorageModule module,
      Provider<ListStorageWorker<SubscriptionItemDTO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    return new StorageModule_ProvideFavoritesStorageFactory(module, workerProvider, cacheProvider);
  }

  /**
   * Lets a caller supply worker and cache factory directly; the module's null result is rejected
   * exactly as in get().
   */
  public static Storage<SubscriptionItemDTO> proxyProvideFavoritesStorage(StorageModule instance,
      ListStorageWorker<SubscriptionItemDTO> worker, ICacheFactory cacheFactory) {
    return Preconditions.checkNotNull(
        instance.provideFavoritesStorage(worker, cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
