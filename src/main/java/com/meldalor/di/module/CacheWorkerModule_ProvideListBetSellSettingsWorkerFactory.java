/*
 * Supplies a ListStorageWorker of BetSellSettingDTO by calling provideListBetSellSettingsWorker on
 * the held CacheWorkerModule and refusing a null result.
 */
package com.meldalor.di.module;

import com.meldalor.data.dto.BetSellSettingDTO;
import com.meldalor.data.storage.impl.ListStorageWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheWorkerModule_ProvideListBetSellSettingsWorkerFactory implements Factory<ListStorageWorker<BetSellSettingDTO>> {
  private final CacheWorkerModule module;

  public CacheWorkerModule_ProvideListBetSellSettingsWorkerFactory(CacheWorkerModule module) {
    this.module = module;
  }

  @Override
  public ListStorageWorker<BetSellSettingDTO> get() {
    // checkNotNull returns its argument unchanged when it is non-null and otherwise throws a
    // NullPointerException with the given message. A faulty module method therefore fails here
    // rather than later, where the worker is used.
    return Preconditions.checkNotNull(module.provideListBetSellSettingsWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheWorkerModule_ProvideListBetSellSettingsWorkerFactory create(
      CacheWorkerModule module) {
    return new CacheWorkerModule_ProvideListBetSellSettingsWorkerFactory(module);
  }

  public static ListStorageWorker<BetSellSettingDTO> proxyProvideListBetSellSettingsWorker(
      CacheWorkerModule instance) {
    return Preconditions.checkNotNull(instance.provideListBetSellSettingsWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
