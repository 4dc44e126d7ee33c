/*
 * Binds the IScopesProvider from FragmentScopeModule into the graph. The get method forwards to
 * the static provideScopesProvider, which callers that already hold a module can also use
 * directly.
 */
package com.meldalor.core.commons.di.module;

import com.meldalor.core.api.async.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentScopeModule_ProvideScopesProviderFactory implements Factory<IScopesProvider> {
  private final FragmentScopeModule module;

  public FragmentScopeModule_ProvideScopesProviderFactory(FragmentScopeModule module) {
    this.module = module;
  }

  @Override
  public IScopesProvider get() {
    return provideScopesProvider(module);
  }

  public static FragmentScopeModule_ProvideScopesProviderFactory create(
      FragmentScopeModule module) {
    return new FragmentScopeModule_ProvideScopesProviderFactory(module);
  }

  public static IScopesProvider provideScopesProvider(FragmentScopeModule instance) {
    // Nothing is cached, so each get calls the module method again, and a null result raises an
    // exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideScopesProvider());
  }
}
