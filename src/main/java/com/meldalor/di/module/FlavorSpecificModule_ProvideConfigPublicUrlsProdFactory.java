/*
 * Gives Dagger the List<String> returned by FlavorSpecificModule.provideConfigPublicUrlsProd. Each
 * get() fetches the list from the module again and keeps no copy.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FlavorSpecificModule_ProvideConfigPublicUrlsProdFactory implements Factory<List<String>> {
  private final FlavorSpecificModule module;

  public FlavorSpecificModule_ProvideConfigPublicUrlsProdFactory(FlavorSpecificModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return proxyProvideConfigPublicUrlsProd(module);
  }

  public static FlavorSpecificModule_ProvideConfigPublicUrlsProdFactory create(
      FlavorSpecificModule module) {
    return new FlavorSpecificModule_ProvideConfigPublicUrlsProdFactory(module);
  }

  public static List<String> proxyProvideConfigPublicUrlsProd(FlavorSpecificModule instance) {
    // Only a null list is rejected. An empty list, or a list holding null elements, passes through
    // unchanged to whoever injects it.
    return Preconditions.checkNotNull(instance.provideConfigPublicUrlsProd(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
