/*
 * Provides the Storage of BetSellSettingDTO items by asking a ListStorageWorker provider and an
 * ICacheFactory provider for values and passing both to StorageModule.provideBetSellSettings.
 * get() resolves the worker first, then the cache factory, on every call, and throws
 * NullPointerException if the module returns null. create mirrors the constructor, and the static
 * proxy calls the module with a worker and cache factory the caller supplies.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.dto.BetSellSettingDTO;
import com.meldalor.data.storage.impl.ListStorageWorker;
import com.meldalor.data.storage.impl.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideBetSellSettingsFactory implements Factory<Storage<BetSellSettingDTO>> {
  private final StorageModule module;

  private final Provider<ListStorageWorker<BetSellSettingDTO>> workerProvider;

  private final Provider<ICacheFactory> cacheProvider;

  public StorageModule_ProvideBetSellSettingsFactory(StorageModule module,
      Provider<ListStorageWorker<BetSellSettingDTO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Storage<BetSellSettingDTO> get() {
    // The worker is requested before the cache factory because Java evaluates arguments left to
    // right; if the worker provider throws, the cache factory is never requested.
    return Preconditions.checkNotNull(
        module.provideBetSellSettings(workerProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideBetSellSettingsFactory create(StorageModule module,
      Provider<ListStorageWorker<BetSellSettingDTO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    return new StorageModule_ProvideBetSellSettingsFactory(module, workerProvider, cacheProvider);
  }

  /**
   * Bypasses both providers, so the caller alone decides which worker and cache factory back the
   * returned Storage.
   */
  public static Storage<BetSellSettingDTO> proxyProvideBetSellSettings(StorageModule instance,
      ListStorageWorker<BetSellSettingDTO> worker, ICacheFactory cacheFactory) {
    return Preconditions.checkNotNull(
        instance.provideBetSellSettings(worker, cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
