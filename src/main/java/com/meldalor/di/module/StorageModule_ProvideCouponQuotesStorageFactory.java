/*
 * Provides a Storage of CouponItemVO items by passing a ListStorageWorker and an ICacheFactory,
 * each taken from its provider, to StorageModule.provideCouponQuotesStorage. Every get() call
 * resolves both providers and calls the module again, rejecting a null Storage with
 * NullPointerException. The static proxy performs the same module call with values the caller
 * already holds.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.storage.impl.ListStorageWorker;
import com.meldalor.data.storage.impl.Storage;
import com.meldalor.data.vo.CouponItemVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideCouponQuotesStorageFactory implements Factory<Storage<CouponItemVO>> {
  private final StorageModule module;

  /**
   * Same worker type as in StorageModule_ProvideSavedQuotesStorageFactory; this class always calls
   * provideCouponQuotesStorage, never provideSavedQuotesStorage.
   */
  private final Provider<ListStorageWorker<CouponItemVO>> workerProvider;

  private final Provider<ICacheFactory> cacheProvider;

  public StorageModule_ProvideCouponQuotesStorageFactory(StorageModule module,
      Provider<ListStorageWorker<CouponItemVO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Storage<CouponItemVO> get() {
    // Worker first, cache factory second, following argument order; a null Storage from the module
    // throws with the message below.
    return Preconditions.checkNotNull(
        module.provideCouponQuotesStorage(workerProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideCouponQuotesStorageFactory create(StorageModule module,
      Provider<ListStorageWorker<CouponItemVO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    return new StorageModule_ProvideCouponQuotesStorageFactory(module, workerProvider, cacheProvider);
  }

  /**
   * Skips the providers; the caller passes the worker and cache factory directly and gets the same
   * null check.
   */
  public static Storage<CouponItemVO> proxyProvideCouponQuotesStorage(StorageModule instance,
      ListStorageWorker<CouponItemVO> worker, ICacheFactory cacheFactory) {
    return Preconditions.checkNotNull(
        instance.provideCouponQuotesStorage(worker, cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
