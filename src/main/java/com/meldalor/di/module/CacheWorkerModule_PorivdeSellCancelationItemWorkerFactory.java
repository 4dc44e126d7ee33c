/*
 * Hands out the HashMapStorageWorker for SellCancelationDTO returned by
 * CacheWorkerModule.porivdeSellCancelationItemWorker. That method takes no arguments, so the
 * module instance is the only state held. Each get call invokes the module method again with no
 * caching here, and a null return throws NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.dto.SellCancelationDTO;
import com.meldalor.data.storage.impl.HashMapStorageWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheWorkerModule_PorivdeSellCancelationItemWorkerFactory implements Factory<HashMapStorageWorker<SellCancelationDTO>> {
  private final CacheWorkerModule module;

  public CacheWorkerModule_PorivdeSellCancelationItemWorkerFactory(
      CacheWorkerModule module) {
    this.module = module;
  }

  @Override
  public HashMapStorageWorker<SellCancelationDTO> get() {
    return Preconditions.checkNotNull(
        module.porivdeSellCancelationItemWorker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheWorkerModule_PorivdeSellCancelationItemWorkerFactory create(
      CacheWorkerModule module) {
    return new CacheWorkerModule_PorivdeSellCancelationItemWorkerFactory(module);
  }

  /**
   * Same call and null check as get, usable without building a factory instance.
   */
  public static HashMapStorageWorker<SellCancelationDTO> proxyPorivdeSellCancelationItemWorker(
      CacheWorkerModule instance) {
    return Preconditions.checkNotNull(
        instance.porivdeSellCancelationItemWorker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
