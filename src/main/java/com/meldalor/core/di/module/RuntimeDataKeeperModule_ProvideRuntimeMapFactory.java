/*
 * Supplies the runtime Map<String, Object> by calling the module's provideRuntimeMap on every
 * get(). create builds the factory, and the static proxy method lets callers reach the module
 * directly.
 */
package com.meldalor.core.di.module;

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
    return proxyProvideRuntimeMap(module);
  }

  public static RuntimeDataKeeperModule_ProvideRuntimeMapFactory create(
      RuntimeDataKeeperModule module) {
    return new RuntimeDataKeeperModule_ProvideRuntimeMapFactory(module);
  }

  public static Map<String, Object> proxyProvideRuntimeMap(RuntimeDataKeeperModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.provideRuntimeMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
