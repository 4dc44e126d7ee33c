/*
 * Exposes the IScopesProvider from ViewModelScopeModule for injection, delegating each get to
 * provideScopeProvider on the module held since construction.
 */
package com.meldalor.core.commons.di.module;

import com.meldalor.core.api.async.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelScopeModule_ProvideScopeProviderFactory implements Factory<IScopesProvider> {
  private final ViewModelScopeModule module;

  public ViewModelScopeModule_ProvideScopeProviderFactory(ViewModelScopeModule module) {
    this.module = module;
  }

  @Override
  public IScopesProvider get() {
    return provideScopeProvider(module);
  }

  public static ViewModelScopeModule_ProvideScopeProviderFactory create(
      ViewModelScopeModule module) {
    return new ViewModelScopeModule_ProvideScopeProviderFactory(module);
  }

  public static IScopesProvider provideScopeProvider(ViewModelScopeModule instance) {
    // Repeated get calls reach the module method every time, and a null it returns is turned into
    // an exception rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideScopeProvider());
  }
}
