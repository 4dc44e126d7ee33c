/*
 * Provides a Storage of CouponItemVO items by passing a ListStorageWorker and an ICacheFactory,
 * each resolved from its provider, to StorageModule.provideSavedQuotesStorage. get() asks both
 * providers and the module on every call and throws NullPointerException on a null result. The
 * static proxy repeats the module call with caller-supplied values.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.storage.impl.ListStorageWorker;
import com.meldalor.data.storage.impl.Storage;
import com.meldalor.data.vo.CouponItemVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSavedQuotesStorageFactory implements Factory<Storage<CouponItemVO>> {
  private final StorageModule module;

  /**
   * Same worker type as in the coupon quotes factory; this class always routes to
   * provideSavedQuotesStorage, so the two factories differ only in which module method they call.
   */
  private final Provider<ListStorageWorker<CouponItemVO>> workerProvider;

  private final Provider<ICacheFactory> cacheProvider;

  public StorageModule_ProvideSavedQuotesStorageFactory(StorageModule module,
      Provider<ListStorageWorker<CouponItemVO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Storage<CouponItemVO> get() {
    // Argument order fixes the provider order: worker first, then cache factory, then the module
    // call and its null check.
    return Preconditions.checkNotNull(
        module.provideSavedQuotesStorage(workerProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideSavedQuotesStorageFactory create(StorageModule module,
      Provider<ListStorageWorker<CouponItemVO>> workerProvider,
      Provider<ICacheFactory> cacheProvider) {
    return new StorageModule_ProvideSavedQuotesStorageFactory(module, workerProvider, cacheProvider);
  }

  /**
   * Direct call for callers holding their own worker and cache factory; null is rejected as in
   * get().
   */
  public static Storage<CouponItemVO> proxyProvideSavedQuotesStorage(StorageModule instance,
      ListStorageWorker<CouponItemVO> worker, ICacheFactory cacheFactory) {
    return Preconditions.checkNotNull(
        instance.provideSavedQuotesStorage(worker, cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
