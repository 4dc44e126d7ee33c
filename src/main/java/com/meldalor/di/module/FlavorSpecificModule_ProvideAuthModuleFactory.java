/*
 * Gives Dagger the AuthModule<?> returned by FlavorSpecificModule.provideAuthModule. Each get()
 * calls the module again, because this factory caches nothing.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.AuthModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlavorSpecificModule_ProvideAuthModuleFactory implements Factory<AuthModule<?>> {
  private final FlavorSpecificModule module;

  public FlavorSpecificModule_ProvideAuthModuleFactory(FlavorSpecificModule module) {
    this.module = module;
  }

  @Override
  public AuthModule<?> get() {
    return proxyProvideAuthModule(module);
  }

  public static FlavorSpecificModule_ProvideAuthModuleFactory create(FlavorSpecificModule module) {
    return new FlavorSpecificModule_ProvideAuthModuleFactory(module);
  }

  public static AuthModule<?> proxyProvideAuthModule(FlavorSpecificModule instance) {
    // A null result from provideAuthModule throws a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideAuthModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
