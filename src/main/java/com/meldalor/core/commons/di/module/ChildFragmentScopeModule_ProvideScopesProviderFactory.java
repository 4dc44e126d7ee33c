/*
 * Provides an IScopesProvider for child-fragment scope by calling provideScopesProvider on the
 * ChildFragmentScopeModule given to the constructor. Both get and the static method follow this
 * one path.
 */
package com.meldalor.core.commons.di.module;

import com.meldalor.core.api.async.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildFragmentScopeModule_ProvideScopesProviderFactory implements Factory<IScopesProvider> {
  private final ChildFragmentScopeModule module;

  public ChildFragmentScopeModule_ProvideScopesProviderFactory(ChildFragmentScopeModule module) {
    this.module = module;
  }

  @Override
  public IScopesProvider get() {
    return provideScopesProvider(module);
  }

  public static ChildFragmentScopeModule_ProvideScopesProviderFactory create(
      ChildFragmentScopeModule module) {
    return new ChildFragmentScopeModule_ProvideScopesProviderFactory(module);
  }

  public static IScopesProvider provideScopesProvider(ChildFragmentScopeModule instance) {
    // The module's result is checked for null, and a null result stops injection with an
    // exception.
    return Preconditions.checkNotNullFromProvides(instance.provideScopesProvider());
  }
}
