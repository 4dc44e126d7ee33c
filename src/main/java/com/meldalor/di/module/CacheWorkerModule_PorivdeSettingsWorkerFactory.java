/*
 * Returns the HashMapStorageWorker for AbstractSettingDTO produced by
 * CacheWorkerModule.porivdeSettingsWorker, which needs no dependencies, so only the module
 * reference is kept. Each get delegates to the module again with nothing cached here, and a null
 * result raises NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.dto.AbstractSettingDTO;
import com.meldalor.data.storage.impl.HashMapStorageWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheWorkerModule_PorivdeSettingsWorkerFactory implements Factory<HashMapStorageWorker<AbstractSettingDTO>> {
  private final CacheWorkerModule module;

  public CacheWorkerModule_PorivdeSettingsWorkerFactory(
      CacheWorkerModule module) {
    this.module = module;
  }

  @Override
  public HashMapStorageWorker<AbstractSettingDTO> get() {
    return Preconditions.checkNotNull(
        module.porivdeSettingsWorker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheWorkerModule_PorivdeSettingsWorkerFactory create(
      CacheWorkerModule module) {
    return new CacheWorkerModule_PorivdeSettingsWorkerFactory(module);
  }

  /**
   * Static equivalent of get for a caller that already holds the module instance.
   */
  public static HashMapStorageWorker<AbstractSettingDTO> proxyPorivdeSettingsWorker(
      CacheWorkerModule instance) {
    return Preconditions.checkNotNull(
        instance.porivdeSettingsWorker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
