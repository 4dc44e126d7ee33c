/*
 * Hands out the FonLogger returned by ApplicationModule.provideLogger(), which takes no
 * dependencies. get() and the static proxy share one path, so a null from the module fails the
 * same way through either.
 */
package com.meldalor.di.module;

import com.meldalor.core.FonLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLoggerFactory implements Factory<FonLogger> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLoggerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FonLogger get() {
    return proxyProvideLogger(module);
  }

  public static ApplicationModule_ProvideLoggerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLoggerFactory(module);
  }

  /**
   * Fails fast with NullPointerException rather than passing null on.
   */
  public static FonLogger proxyProvideLogger(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
