/*
 * Gives Dagger the SignModule returned by FlavorSpecificModule.provideSignModule. Each get() calls
 * the module again rather than reusing an earlier result.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.SignModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlavorSpecificModule_ProvideSignModuleFactory implements Factory<SignModule> {
  private final FlavorSpecificModule module;

  public FlavorSpecificModule_ProvideSignModuleFactory(FlavorSpecificModule module) {
    this.module = module;
  }

  @Override
  public SignModule get() {
    return proxyProvideSignModule(module);
  }

  public static FlavorSpecificModule_ProvideSignModuleFactory create(FlavorSpecificModule module) {
    return new FlavorSpecificModule_ProvideSignModuleFactory(module);
  }

  public static SignModule proxyProvideSignModule(FlavorSpecificModule instance) {
    // If provideSignModule returns null, a NullPointerException with this message is thrown, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.provideSignModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
