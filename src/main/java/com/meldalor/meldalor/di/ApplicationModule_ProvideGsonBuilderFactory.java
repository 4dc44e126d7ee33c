/*
 * Hands out a GsonBuilder from ApplicationModule.provideGsonBuilder, which takes no inputs, so the
 * factory holds only the module.
 */
package com.meldalor.meldalor.di;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGsonBuilderFactory implements Factory<GsonBuilder> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGsonBuilderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    return provideGsonBuilder(module);
  }

  public static ApplicationModule_ProvideGsonBuilderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonBuilderFactory(module);
  }

  /**
   * Throws instead of returning when the module yields null; each call asks the module again, so
   * whether builders are shared is up to the module.
   */
  public static GsonBuilder provideGsonBuilder(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonBuilder());
  }
}
