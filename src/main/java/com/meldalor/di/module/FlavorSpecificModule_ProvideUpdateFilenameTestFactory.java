/*
 * Gives Dagger the String returned by FlavorSpecificModule.provideUpdateFilenameTest. Each get()
 * calls the module again, with no caching here.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlavorSpecificModule_ProvideUpdateFilenameTestFactory implements Factory<String> {
  private final FlavorSpecificModule module;

  public FlavorSpecificModule_ProvideUpdateFilenameTestFactory(FlavorSpecificModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideUpdateFilenameTest(module);
  }

  public static FlavorSpecificModule_ProvideUpdateFilenameTestFactory create(
      FlavorSpecificModule module) {
    return new FlavorSpecificModule_ProvideUpdateFilenameTestFactory(module);
  }

  public static String proxyProvideUpdateFilenameTest(FlavorSpecificModule instance) {
    // Only null is rejected, by a NullPointerException carrying this message; any other string,
    // including an empty one, is returned unchanged.
    return Preconditions.checkNotNull(instance.provideUpdateFilenameTest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
