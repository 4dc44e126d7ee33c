/*
 * Turns a GsonBuilder into a Gson through ApplicationModule.provideGson; get() fetches the builder
 * from its provider first, so any setup that binding applies is in place before the module sees
 * it.
 */
package com.meldalor.meldalor.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  public ApplicationModule_ProvideGsonFactory(
      ApplicationModule module, Provider<GsonBuilder> gsonBuilderProvider) {
    this.module = module;
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public Gson get() {
    return provideGson(module, gsonBuilderProvider.get());
  }

  public static ApplicationModule_ProvideGsonFactory create(
      ApplicationModule module, Provider<GsonBuilder> gsonBuilderProvider) {
    return new ApplicationModule_ProvideGsonFactory(module, gsonBuilderProvider);
  }

  /**
   * Returns the module's Gson unchanged apart from throwing on null; nothing is cached, so
   * repeated calls go through the module each time.
   */
  public static Gson provideGson(ApplicationModule instance, GsonBuilder gsonBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(gsonBuilder));
  }
}
