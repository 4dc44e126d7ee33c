/*
 * Supplies a Storage of SubcategoryFilterSettings to Dagger through
 * StorageModule.provideSubcategoryFilterStorage, built from a HashMapStorageWorker typed for those
 * settings and a shared ICacheFactory. get() resolves the worker, then the cache factory, on every
 * call and passes them to the module. proxyProvideSubcategoryFilterStorage does the same for
 * callers that hold the two values already.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.settings.SubcategoryFilterSettings;
import com.meldalor.data.storage.impl.HashMapStorageWorker;
import com.meldalor.data.storage.impl.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSubcategoryFilterStorageFactory
  implements Factory<Storage<SubcategoryFilterSettings>> {
  private final StorageModule module;

  /**
   * Typed to SubcategoryFilterSettings, so it cannot be swapped with the AbstractSettingDTO worker
   * used by the settings-items storage; the compiler enforces the match.
   */
  private final Provider<HashMapStorageWorker<SubcategoryFilterSettings>> workerProvider;

  private final Provider<ICacheFactory> cacheProvider;

  public StorageModule_ProvideSubcategoryFilterStorageFactory(
    StorageModule module,
    Provider<HashMapStorageWorker<SubcategoryFilterSettings>> workerProvider,
    Provider<ICacheFactory> cacheProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Storage<SubcategoryFilterSettings> get() {
    // The module runs again on every call, with no caching here. If it returns null, checkNotNull
    // throws a NullPointerException with the message below rather than passing null on to the
    // injected class.
    return Preconditions.checkNotNull(
        module.provideSubcategoryFilterStorage(workerProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideSubcategoryFilterStorageFactory create(
      StorageModule module,
      Provider<HashMapStorageWorker<SubcategoryFilterSettings>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    return new StorageModule_ProvideSubcategoryFilterStorageFactory(
        module, workerProvider, cacheProvider);
  }

  public static Storage<SubcategoryFilterSettings> proxyProvideSubcategoryFilterStorage(
      StorageModule instance,
      HashMapStorageWorker<SubcategoryFilterSettings> worker,
      ICacheFactory cache) {
    // Uses the same null rule as get(), so callers of the proxy also never receive a null storage.
    return Preconditions.checkNotNull(
        instance.provideSubcategoryFilterStorage(worker, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
