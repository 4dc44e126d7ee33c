/*
 * Provides a Storage of SellCancelationDTO entries, built by
 * StorageModule.provideSellCancelationStorage from a HashMapStorageWorker and an ICacheFactory
 * obtained from providers. get() resolves the worker first, then the cache factory, on every call,
 * and throws NullPointerException if the module returns null. create mirrors the constructor, and
 * the static proxy lets a caller pass both values directly.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.dto.SellCancelationDTO;
import com.meldalor.data.storage.impl.HashMapStorageWorker;
import com.meldalor.data.storage.impl.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSellCancelationStorageFactory implements Factory<Storage<SellCancelationDTO>> {
  private final StorageModule module;

  /**
   * Unlike the other storage factories, this one takes a HashMapStorageWorker rather than a
   * ListStorageWorker, so its provider must be bound to that type.
   */
  private final Provider<HashMapStorageWorker<SellCancelationDTO>> workerProvider;

  private final Provider<ICacheFactory> cacheProvider;

  public StorageModule_ProvideSellCancelationStorageFactory(StorageModule module,
      Provider<HashMapStorageWorker<SellCancelationDTO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Storage<SellCancelationDTO> get() {
    // Both providers are queried on each call in argument order; an exception from the worker
    // provider means the cache factory is never requested.
    return Preconditions.checkNotNull(
        module.provideSellCancelationStorage(workerProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideSellCancelationStorageFactory create(StorageModule module,
      Provider<HashMapStorageWorker<SellCancelationDTO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    return new StorageModule_ProvideSellCancelationStorageFactory(module, workerProvider, cacheProvider);
  }

  /**
   * Skips the providers; the caller's worker and cache factory go straight to the module, and a
   * null result still throws.
   */
  public static Storage<SellCancelationDTO> proxyProvideSellCancelationStorage(
      StorageModule instance, HashMapStorageWorker<SellCancelationDTO> worker,
      ICacheFactory cacheFactory) {
    return Preconditions.checkNotNull(
        instance.provideSellCancelationStorage(worker, cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
