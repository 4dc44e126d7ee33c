/*
 * Returns the ListStorageWorker for CouponItemVO built by
 * CacheWorkerModule.provideCouponListQuotesWorker. The module method takes no arguments, so the
 * stored module is the only state. Every get calls it again without caching, and a null from the
 * module throws NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.storage.impl.ListStorageWorker;
import com.meldalor.data.vo.CouponItemVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheWorkerModule_ProvideCouponListQuotesWorkerFactory implements Factory<ListStorageWorker<CouponItemVO>> {
  private final CacheWorkerModule module;

  public CacheWorkerModule_ProvideCouponListQuotesWorkerFactory(
      CacheWorkerModule module) {
    this.module = module;
  }

  @Override
  public ListStorageWorker<CouponItemVO> get() {
    return Preconditions.checkNotNull(
        module.provideCouponListQuotesWorker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheWorkerModule_ProvideCouponListQuotesWorkerFactory create(
      CacheWorkerModule module) {
    return new CacheWorkerModule_ProvideCouponListQuotesWorkerFactory(module);
  }

  /**
   * Performs the same checked module call as get, without needing a factory instance.
   */
  public static ListStorageWorker<CouponItemVO> proxyProvideCouponListQuotesWorker(
      CacheWorkerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCouponListQuotesWorker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
