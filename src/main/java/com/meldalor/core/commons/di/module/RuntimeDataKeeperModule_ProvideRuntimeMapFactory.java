/*
 * Supplies RuntimeData by asking RuntimeDataKeeperModule's provideRuntimeMap each time get runs.
 * Whether callers share one RuntimeData depends on what that module method returns.
 */
package com.meldalor.core.commons.di.module;

import com.meldalor.core.api.data.RuntimeData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RuntimeDataKeeperModule_ProvideRuntimeMapFactory implements Factory<RuntimeData> {
  private final RuntimeDataKeeperModule module;

  public RuntimeDataKeeperModule_ProvideRuntimeMapFactory(RuntimeDataKeeperModule module) {
    this.module = module;
  }

  @Override
  public RuntimeData get() {
    return provideRuntimeMap(module);
  }

  public static RuntimeDataKeeperModule_ProvideRuntimeMapFactory create(
      RuntimeDataKeeperModule module) {
    return new RuntimeDataKeeperModule_ProvideRuntimeMapFactory(module);
  }

  public static RuntimeData provideRuntimeMap(RuntimeDataKeeperModule instance) {
    // The module's return value is checked for null, and a null raises an exception instead of
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeMap());
  }
}
