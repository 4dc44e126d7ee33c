/*
 * Gives Dagger the List<String> returned by FlavorSpecificModule.provideConfigPublicUrlsTest. Each
 * get() asks the module again, and nothing is cached here.
 */
package com.meldalor.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FlavorSpecificModule_ProvideConfigPublicUrlsTestFactory implements Factory<List<String>> {
  private final FlavorSpecificModule module;

  public FlavorSpecificModule_ProvideConfigPublicUrlsTestFactory(FlavorSpecificModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return proxyProvideConfigPublicUrlsTest(module);
  }

  public static FlavorSpecificModule_ProvideConfigPublicUrlsTestFactory create(
      FlavorSpecificModule module) {
    return new FlavorSpecificModule_ProvideConfigPublicUrlsTestFactory(module);
  }

  public static List<String> proxyProvideConfigPublicUrlsTest(FlavorSpecificModule instance) {
    // A null list throws a NullPointerException with this message. The list's elements and size
    // are not checked, so an empty list is returned as is.
    return Preconditions.checkNotNull(instance.provideConfigPublicUrlsTest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
