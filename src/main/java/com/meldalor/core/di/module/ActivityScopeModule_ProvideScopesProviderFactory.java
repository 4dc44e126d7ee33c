/*
 * Adapts ActivityScopeModule.provideScopesProvider to the Dagger Factory interface. The
 * constructor or create binds one module instance, and each get call asks that module for an
 * IScopesProvider through the static proxy method.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityScopeModule_ProvideScopesProviderFactory implements Factory<IScopesProvider> {
  private final ActivityScopeModule module;

  public ActivityScopeModule_ProvideScopesProviderFactory(ActivityScopeModule module) {
    this.module = module;
  }

  @Override
  public IScopesProvider get() {
    return proxyProvideScopesProvider(module);
  }

  public static ActivityScopeModule_ProvideScopesProviderFactory create(ActivityScopeModule module) {
    return new ActivityScopeModule_ProvideScopesProviderFactory(module);
  }

  public static IScopesProvider proxyProvideScopesProvider(ActivityScopeModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so get never hands out null.
    return Preconditions.checkNotNull(instance.provideScopesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
