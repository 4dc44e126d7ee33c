/*
 * Supplies a ListStorageWorker of CouponItemVO through
 * CacheWorkerModule.provideSavedListQuotesWorker, and fails fast with a NullPointerException when
 * that method returns null.
 */
package com.meldalor.di.module;

import com.meldalor.data.storage.impl.ListStorageWorker;
import com.meldalor.data.vo.CouponItemVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheWorkerModule_ProvideSavedListQuotesWorkerFactory implements Factory<ListStorageWorker<CouponItemVO>> {
  private final CacheWorkerModule module;

  public CacheWorkerModule_ProvideSavedListQuotesWorkerFactory(CacheWorkerModule module) {
    this.module = module;
  }

  @Override
  public ListStorageWorker<CouponItemVO> get() {
    return Preconditions.checkNotNull(module.provideSavedListQuotesWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheWorkerModule_ProvideSavedListQuotesWorkerFactory create(
      CacheWorkerModule module) {
    return new CacheWorkerModule_ProvideSavedListQuotesWorkerFactory(module);
  }

  /**
   * Static counterpart of get that takes the module as an argument, so it can be used without
   * building this factory. The null check and its message are identical.
   */
  public static ListStorageWorker<CouponItemVO> proxyProvideSavedListQuotesWorker(
      CacheWorkerModule instance) {
    return Preconditions.checkNotNull(instance.provideSavedListQuotesWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
