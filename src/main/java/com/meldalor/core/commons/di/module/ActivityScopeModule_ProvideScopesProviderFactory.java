/*
 * Exposes the IScopesProvider from ActivityScopeModule to the dependency graph by delegating to
 * the module instance passed in at construction.
 */
package com.meldalor.core.commons.di.module;

import com.meldalor.core.api.async.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityScopeModule_ProvideScopesProviderFactory implements Factory<IScopesProvider> {
  private final ActivityScopeModule module;

  public ActivityScopeModule_ProvideScopesProviderFactory(ActivityScopeModule module) {
    this.module = module;
  }

  @Override
  public IScopesProvider get() {
    return provideScopesProvider(module);
  }

  public static ActivityScopeModule_ProvideScopesProviderFactory create(
      ActivityScopeModule module) {
    return new ActivityScopeModule_ProvideScopesProviderFactory(module);
  }

  public static IScopesProvider provideScopesProvider(ActivityScopeModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws an exception here, so
    // consumers are never handed a missing IScopesProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideScopesProvider());
  }
}
