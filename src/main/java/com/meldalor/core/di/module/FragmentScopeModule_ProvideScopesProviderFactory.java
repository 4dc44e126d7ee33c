/*
 * Exposes FragmentScopeModule.provideScopesProvider as a Dagger Factory with no input besides the
 * module. On every call, get forwards to the static proxy.
 */
package com.meldalor.core.di.module;

import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentScopeModule_ProvideScopesProviderFactory implements Factory<IScopesProvider> {
  private final FragmentScopeModule module;

  public FragmentScopeModule_ProvideScopesProviderFactory(FragmentScopeModule module) {
    this.module = module;
  }

  @Override
  public IScopesProvider get() {
    return proxyProvideScopesProvider(module);
  }

  public static FragmentScopeModule_ProvideScopesProviderFactory create(
      FragmentScopeModule module) {
    return new FragmentScopeModule_ProvideScopesProviderFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null, so get never yields
   * null.
   */
  public static IScopesProvider proxyProvideScopesProvider(FragmentScopeModule instance) {
    return Preconditions.checkNotNull(instance.provideScopesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
