/*
 * Provides a Storage of FavoriteBetsSettings by resolving a ListStorageWorker and an ICacheFactory
 * from their providers and passing both to StorageModule.provideFavoriteBetsSettings. The
 * constructor and create only keep references; get() queries both providers on each call and
 * throws NullPointerException if the module yields null. The static proxy makes the same module
 * call with caller-supplied values.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.settings.FavoriteBetsSettings;
import com.meldalor.data.storage.impl.ListStorageWorker;
import com.meldalor.data.storage.impl.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideFavoriteBetsSettingsFactory implements Factory<Storage<FavoriteBetsSettings>> {
  private final StorageModule module;

  /**
   * Worker typed to FavoriteBetsSettings itself rather than to a DTO; the module receives whatever
   * instance this provider returns.
   */
  private final Provider<ListStorageWorker<FavoriteBetsSettings>> workerProvider;

  private final Provider<ICacheFactory> cacheProvider;

  public StorageModule_ProvideFavoriteBetsSettingsFactory(StorageModule module,
      Provider<ListStorageWorker<FavoriteBetsSettings>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Storage<FavoriteBetsSettings> get() {
    // The worker provider is asked before the cache provider; an exception from the worker
    // provider prevents the cache factory request and the module call.
    return Preconditions.checkNotNull(
        module.provideFavoriteBetsSettings(workerProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideFavoriteBetsSettingsFactory create(StorageModule module,
      Provider<ListStorageWorker<FavoriteBetsSettings>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    return new StorageModule_ProvideFavoriteBetsSettingsFactory(module, workerProvider, cacheProvider);
  }

  /**
   * Direct module call for callers that already hold a worker and cache factory; a null result
   * still throws.
   */
  public static Storage<FavoriteBetsSettings> proxyProvideFavoriteBetsSettings(StorageModule instance,
      ListStorageWorker<FavoriteBetsSettings> worker, ICacheFactory cacheFactory) {
    return Preconditions.checkNotNull(
        instance.provideFavoriteBetsSettings(worker, cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
