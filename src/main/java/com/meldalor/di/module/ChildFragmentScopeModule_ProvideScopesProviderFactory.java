/*
 * Supplies the IScopesProvider built by ChildFragmentScopeModule, which needs no inputs. get()
 * just routes through the static proxy, so the module method runs again on each call.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildFragmentScopeModule_ProvideScopesProviderFactory implements Factory<IScopesProvider> {
  private final ChildFragmentScopeModule module;

  public ChildFragmentScopeModule_ProvideScopesProviderFactory(ChildFragmentScopeModule module) {
    this.module = module;
  }

  @Override
  public IScopesProvider get() {
    return proxyProvideScopesProvider(module);
  }

  public static ChildFragmentScopeModule_ProvideScopesProviderFactory create(
      ChildFragmentScopeModule module) {
    return new ChildFragmentScopeModule_ProvideScopesProviderFactory(module);
  }

  public static IScopesProvider proxyProvideScopesProvider(ChildFragmentScopeModule instance) {
    // Rejects a null scopes provider with a NullPointerException carrying this message instead of
    // returning it.
    return Preconditions.checkNotNull(
        instance.provideScopesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
