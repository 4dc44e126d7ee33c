/*
 * Hands the dependency graph a ListStorageWorker of SubscriptionItemDTO by calling
 * provideFavoritesWorker on the held CacheWorkerModule. Preconditions.checkNotNull turns a null
 * result into a NullPointerException carrying the fixed message, so consumers never receive null.
 */
package com.meldalor.di.module;

import com.meldalor.data.dto.SubscriptionItemDTO;
import com.meldalor.data.storage.impl.ListStorageWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheWorkerModule_ProvideFavoritesWorkerFactory implements Factory<ListStorageWorker<SubscriptionItemDTO>> {
  private final CacheWorkerModule module;

  public CacheWorkerModule_ProvideFavoritesWorkerFactory(CacheWorkerModule module) {
    this.module = module;
  }

  @Override
  public ListStorageWorker<SubscriptionItemDTO> get() {
    return Preconditions.checkNotNull(module.provideFavoritesWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheWorkerModule_ProvideFavoritesWorkerFactory create(CacheWorkerModule module) {
    return new CacheWorkerModule_ProvideFavoritesWorkerFactory(module);
  }

  /**
   * Makes the same null-checked call on a module instance the caller supplies, so no factory
   * object has to be built.
   */
  public static ListStorageWorker<SubscriptionItemDTO> proxyProvideFavoritesWorker(CacheWorkerModule instance) {
    return Preconditions.checkNotNull(instance.provideFavoritesWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
