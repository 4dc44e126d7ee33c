/*
 * Supplies a HashMapStorageWorker of SubcategoryFilterSettings by calling
 * CacheWorkerModule.provideHashMapSubcategoryFilterWorker, which takes no arguments. If that
 * method returns null, the call fails with a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.settings.SubcategoryFilterSettings;
import com.meldalor.data.storage.impl.HashMapStorageWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheWorkerModule_ProvideHashMapSubcategoryFilterWorkerFactory implements Factory<HashMapStorageWorker<SubcategoryFilterSettings>> {
  private final CacheWorkerModule module;

  public CacheWorkerModule_ProvideHashMapSubcategoryFilterWorkerFactory(CacheWorkerModule module) {
    this.module = module;
  }

  @Override
  public HashMapStorageWorker<SubcategoryFilterSettings> get() {
    // This factory caches nothing: the module method runs again on every get, so each call yields
    // whatever that method returns at that moment.
    return Preconditions.checkNotNull(module.provideHashMapSubcategoryFilterWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheWorkerModule_ProvideHashMapSubcategoryFilterWorkerFactory create(
      CacheWorkerModule module) {
    return new CacheWorkerModule_ProvideHashMapSubcategoryFilterWorkerFactory(module);
  }

  public static HashMapStorageWorker<SubcategoryFilterSettings> proxyProvideHashMapSubcategoryFilterWorker(
      CacheWorkerModule instance) {
    return Preconditions.checkNotNull(instance.provideHashMapSubcategoryFilterWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
