/*
 * Supplies a ListStorageWorker of HistoryMarkerItem through
 * CacheWorkerModule.provideHistoryMarkerItemWorker. get and the static proxy method apply the same
 * non-null check and differ only in whether the module comes from the field or from the caller.
 */
package com.meldalor.di.module;

import com.meldalor.data.dto.HistoryMarkerItem;
import com.meldalor.data.storage.impl.ListStorageWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheWorkerModule_ProvideHistoryMarkerItemWorkerFactory implements Factory<ListStorageWorker<HistoryMarkerItem>> {
  private final CacheWorkerModule module;

  /**
   * The module is stored once here and reused by every get call; create is an equivalent static
   * route to this constructor.
   */
  public CacheWorkerModule_ProvideHistoryMarkerItemWorkerFactory(CacheWorkerModule module) {
    this.module = module;
  }

  @Override
  public ListStorageWorker<HistoryMarkerItem> get() {
    return Preconditions.checkNotNull(module.provideHistoryMarkerItemWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheWorkerModule_ProvideHistoryMarkerItemWorkerFactory create(
      CacheWorkerModule module) {
    return new CacheWorkerModule_ProvideHistoryMarkerItemWorkerFactory(module);
  }

  public static ListStorageWorker<HistoryMarkerItem> proxyProvideHistoryMarkerItemWorker(
      CacheWorkerModule instance) {
    return Preconditions.checkNotNull(instance.provideHistoryMarkerItemWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
