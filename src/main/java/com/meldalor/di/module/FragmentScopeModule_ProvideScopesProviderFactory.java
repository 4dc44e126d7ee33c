/*
 * Supplies an IScopesProvider by calling FragmentScopeModule.provideScopesProvider, which takes no
 * arguments, so the factory needs only the module itself. Each get call goes through the static
 * proxy and invokes the module again.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentScopeModule_ProvideScopesProviderFactory 
  implements Factory<IScopesProvider> {

  private final FragmentScopeModule module;

  public FragmentScopeModule_ProvideScopesProviderFactory(FragmentScopeModule module) {
    this.module = module;
  }

  @Override
  public IScopesProvider get() {
    return proxyProvideScopesProvider(module);
  }

  public static FragmentScopeModule_ProvideScopesProviderFactory create(FragmentScopeModule module) {
    return new FragmentScopeModule_ProvideScopesProviderFactory(module);
  }

  /**
   * Proxies {@link FragmentScopeModule#provideScopesProvider()}.
   */
  public static IScopesProvider proxyProvideScopesProvider(FragmentScopeModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers never receive null from this factory.
    return Preconditions.checkNotNull(
        instance.provideScopesProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
