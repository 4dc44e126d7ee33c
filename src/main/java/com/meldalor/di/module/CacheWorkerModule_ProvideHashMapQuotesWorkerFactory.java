/*
 * Builds a HashMapStorageWorker of CouponItemVO by reading one String from each of two providers
 * and passing both to CacheWorkerModule.provideHashMapQuotesWorker. A null result is rejected with
 * a NullPointerException. The static proxy method does the same when the caller already holds the
 * two strings.
 */
package com.meldalor.di.module;

import com.meldalor.data.storage.impl.HashMapStorageWorker;
import com.meldalor.data.vo.CouponItemVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheWorkerModule_ProvideHashMapQuotesWorkerFactory implements Factory<HashMapStorageWorker<CouponItemVO>> {
  private final CacheWorkerModule module;

  private final Provider<String> subjectProvider;

  private final Provider<String> keyProvider;

  public CacheWorkerModule_ProvideHashMapQuotesWorkerFactory(CacheWorkerModule module,
      Provider<String> subjectProvider, Provider<String> keyProvider) {
    this.module = module;
    this.subjectProvider = subjectProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public HashMapStorageWorker<CouponItemVO> get() {
    // Both providers are queried on every call, subject before key. Since both are String,
    // swapping them would still compile but would hand the module the wrong values.
    return Preconditions.checkNotNull(module.provideHashMapQuotesWorker(subjectProvider.get(), keyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheWorkerModule_ProvideHashMapQuotesWorkerFactory create(CacheWorkerModule module,
      Provider<String> subjectProvider, Provider<String> keyProvider) {
    return new CacheWorkerModule_ProvideHashMapQuotesWorkerFactory(module, subjectProvider, keyProvider);
  }

  public static HashMapStorageWorker<CouponItemVO> proxyProvideHashMapQuotesWorker(
      CacheWorkerModule instance, String subject, String key) {
    return Preconditions.checkNotNull(instance.provideHashMapQuotesWorker(subject, key), "Cannot return null from a non-@Nullable @Provides method");
  }
}
