/*
 * Gives Dagger the String returned by FlavorSpecificModule.provideConfigFilenameProd. Each get()
 * asks the module again, with no caching here.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlavorSpecificModule_ProvideConfigFilenameProdFactory implements Factory<String> {
  private final FlavorSpecificModule module;

  public FlavorSpecificModule_ProvideConfigFilenameProdFactory(FlavorSpecificModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideConfigFilenameProd(module);
  }

  public static FlavorSpecificModule_ProvideConfigFilenameProdFactory create(
      FlavorSpecificModule module) {
    return new FlavorSpecificModule_ProvideConfigFilenameProdFactory(module);
  }

  public static String proxyProvideConfigFilenameProd(FlavorSpecificModule instance) {
    // A null filename throws a NullPointerException with this message. An empty string passes,
    // because only null is checked.
    return Preconditions.checkNotNull(instance.provideConfigFilenameProd(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
