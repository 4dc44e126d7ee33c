/*
 * Gives Dagger the String returned by FlavorSpecificModule.provideUpdateFilenameProd. The module
 * is called again on every get().
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlavorSpecificModule_ProvideUpdateFilenameProdFactory implements Factory<String> {
  private final FlavorSpecificModule module;

  public FlavorSpecificModule_ProvideUpdateFilenameProdFactory(FlavorSpecificModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideUpdateFilenameProd(module);
  }

  public static FlavorSpecificModule_ProvideUpdateFilenameProdFactory create(
      FlavorSpecificModule module) {
    return new FlavorSpecificModule_ProvideUpdateFilenameProdFactory(module);
  }

  public static String proxyProvideUpdateFilenameProd(FlavorSpecificModule instance) {
    // A null filename throws a NullPointerException with this message. An empty string is not
    // rejected, because only null is checked.
    return Preconditions.checkNotNull(instance.provideUpdateFilenameProd(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
