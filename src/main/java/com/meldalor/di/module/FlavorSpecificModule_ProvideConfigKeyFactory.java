/*
 * Gives Dagger the String returned by FlavorSpecificModule.provideConfigKey. Each get() calls the
 * module again.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlavorSpecificModule_ProvideConfigKeyFactory implements Factory<String> {
  private final FlavorSpecificModule module;

  public FlavorSpecificModule_ProvideConfigKeyFactory(FlavorSpecificModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideConfigKey(module);
  }

  public static FlavorSpecificModule_ProvideConfigKeyFactory create(FlavorSpecificModule module) {
    return new FlavorSpecificModule_ProvideConfigKeyFactory(module);
  }

  public static String proxyProvideConfigKey(FlavorSpecificModule instance) {
    // A null key throws a NullPointerException with this message. Any non-null value, empty
    // included, is returned unchanged.
    return Preconditions.checkNotNull(instance.provideConfigKey(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
