/*
 * Hands out the Map<String, Object> from RuntimeDataKeeperModule.provideRuntimeMap, taking no
 * other dependencies, and throws if the module returns null.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class RuntimeDataKeeperModule_ProvideRuntimeMapFactory implements Factory<Map<String, Object>> {
  private final RuntimeDataKeeperModule module;

  public RuntimeDataKeeperModule_ProvideRuntimeMapFactory(RuntimeDataKeeperModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Object> get() {
    // The module method runs on every get. Whether callers share one map or each get a new one is
    // decided there or by scoping outside this factory, not here.
    return Preconditions.checkNotNull(
        module.provideRuntimeMap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RuntimeDataKeeperModule_ProvideRuntimeMapFactory create(RuntimeDataKeeperModule module) {
    return new RuntimeDataKeeperModule_ProvideRuntimeMapFactory(module);
  }

  /** Proxies {@link RuntimeDataKeeperModule#provideRuntimeMap()}. */
  public static Map<String, Object> proxyProvideRuntimeMap(RuntimeDataKeeperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRuntimeMap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
