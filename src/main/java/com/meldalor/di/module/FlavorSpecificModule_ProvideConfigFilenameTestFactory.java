/*
 * Gives Dagger the String returned by FlavorSpecificModule.provideConfigFilenameTest. The module
 * is called once per get(), and nothing is stored between calls.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlavorSpecificModule_ProvideConfigFilenameTestFactory implements Factory<String> {
  private final FlavorSpecificModule module;

  public FlavorSpecificModule_ProvideConfigFilenameTestFactory(FlavorSpecificModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideConfigFilenameTest(module);
  }

  public static FlavorSpecificModule_ProvideConfigFilenameTestFactory create(
      FlavorSpecificModule module) {
    return new FlavorSpecificModule_ProvideConfigFilenameTestFactory(module);
  }

  public static String proxyProvideConfigFilenameTest(FlavorSpecificModule instance) {
    // Only null is rejected, with a NullPointerException carrying this message; the content of the
    // string is not checked.
    return Preconditions.checkNotNull(instance.provideConfigFilenameTest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
