/*
 * Supplies a Storage of AbstractSettingDTO to Dagger by handing a HashMapStorageWorker and an
 * ICacheFactory to StorageModule.provideSettingsItems. The instance get() reads both providers,
 * and the static proxy method takes already resolved arguments; both reject a null result in the
 * same way.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.dto.AbstractSettingDTO;
import com.meldalor.data.storage.impl.HashMapStorageWorker;
import com.meldalor.data.storage.impl.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSettingsItemsFactory
  implements Factory<Storage<AbstractSettingDTO>> {
  private final StorageModule module;

  private final Provider<HashMapStorageWorker<AbstractSettingDTO>> workerProvider;

  private final Provider<ICacheFactory> cacheProvider;

  public StorageModule_ProvideSettingsItemsFactory(
    StorageModule module,
    Provider<HashMapStorageWorker<AbstractSettingDTO>> workerProvider,
    Provider<ICacheFactory> cacheProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Storage<AbstractSettingDTO> get() {
    // Both providers are read again on every call, worker first and cache second, and the module
    // method runs each time, so whether callers share one Storage depends on how the module and
    // the providers are scoped. A null from the module makes checkNotNull throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSettingsItems(workerProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideSettingsItemsFactory create(
      StorageModule module, Provider<HashMapStorageWorker<AbstractSettingDTO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    return new StorageModule_ProvideSettingsItemsFactory(module, workerProvider, cacheProvider);
  }

  /**
   * Calls the module directly with values the caller already holds, bypassing the providers, but
   * keeps the same non-null rule as get().
   */
  public static Storage<AbstractSettingDTO> proxyProvideSettingsItems(
      StorageModule instance, HashMapStorageWorker<AbstractSettingDTO> worker,
      ICacheFactory cache) {
    return Preconditions.checkNotNull(
        instance.provideSettingsItems(worker, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
