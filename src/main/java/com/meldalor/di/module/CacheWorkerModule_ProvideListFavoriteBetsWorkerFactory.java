/*
 * Supplies a ListStorageWorker of FavoriteBetsSettings by calling provideListFavoriteBetsWorker on
 * the held CacheWorkerModule, and throws a NullPointerException if that call yields null.
 */
package com.meldalor.di.module;

import com.meldalor.data.settings.FavoriteBetsSettings;
import com.meldalor.data.storage.impl.ListStorageWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheWorkerModule_ProvideListFavoriteBetsWorkerFactory implements Factory<ListStorageWorker<FavoriteBetsSettings>> {
  private final CacheWorkerModule module;

  public CacheWorkerModule_ProvideListFavoriteBetsWorkerFactory(CacheWorkerModule module) {
    this.module = module;
  }

  @Override
  public ListStorageWorker<FavoriteBetsSettings> get() {
    // Nothing is cached here: each get calls the module method anew, so repeated calls return
    // whatever that method returns each time.
    return Preconditions.checkNotNull(module.provideListFavoriteBetsWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheWorkerModule_ProvideListFavoriteBetsWorkerFactory create(
      CacheWorkerModule module) {
    return new CacheWorkerModule_ProvideListFavoriteBetsWorkerFactory(module);
  }

  /**
   * Makes the same null-checked call for a module instance supplied by the caller.
   */
  public static ListStorageWorker<FavoriteBetsSettings> proxyProvideListFavoriteBetsWorker(
      CacheWorkerModule instance) {
    return Preconditions.checkNotNull(instance.provideListFavoriteBetsWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
