/*
 * Supplies a FonLogger from ApplicationModule.provideLogger, which takes no inputs, so the factory
 * holds only the module.
 */
package com.meldalor.application.di.module;

import com.meldalor.core.FonLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideLoggerFactory implements Factory<FonLogger> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLoggerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FonLogger get() {
    // Calls the module method on each request, and no logger is stored here.
    return proxyProvideLogger(module);
  }

  public static ApplicationModule_ProvideLoggerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLoggerFactory(module);
  }

  public static FonLogger proxyProvideLogger(ApplicationModule instance) {
    // A null logger fails with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
