/*
 * Supplies the String key from SingleBetFragmentModule.provideCacheWorkerKey, with no other
 * inputs. get() and the static proxy both return the module's value or throw NullPointerException
 * if it is null.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleBetFragmentModule_ProvideCacheWorkerKeyFactory implements Factory<String> {
  private final SingleBetFragmentModule module;

  public SingleBetFragmentModule_ProvideCacheWorkerKeyFactory(SingleBetFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module is asked again on every call, and this class keeps no copy of the key.
    return Preconditions.checkNotNull(
        module.provideCacheWorkerKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingleBetFragmentModule_ProvideCacheWorkerKeyFactory create(SingleBetFragmentModule module) {
    return new SingleBetFragmentModule_ProvideCacheWorkerKeyFactory(module);
  }

  /** Proxies {@link SingleBetFragmentModule#provideCacheWorkerKey()}. */
  public static String proxyProvideCacheWorkerKey(SingleBetFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCacheWorkerKey(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
