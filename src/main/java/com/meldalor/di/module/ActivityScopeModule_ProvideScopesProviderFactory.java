/*
 * Supplies an IScopesProvider by delegating to ActivityScopeModule.provideScopesProvider, which
 * takes no other inputs. get() calls the static proxy, and the proxy rejects a null result with a
 * NullPointerException carrying the fixed message, so consumers never receive null.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityScopeModule_ProvideScopesProviderFactory implements Factory<IScopesProvider> {
  /**
   * The module whose provideScopesProvider runs on every get(). It is stored as given and never
   * null-checked in the constructor.
   */
  private final ActivityScopeModule module;

  public ActivityScopeModule_ProvideScopesProviderFactory(ActivityScopeModule module) {
    this.module = module;
  }

  @Override
  public IScopesProvider get() {
    return proxyProvideScopesProvider(module);
  }

  public static ActivityScopeModule_ProvideScopesProviderFactory create(
      ActivityScopeModule module) {
    return new ActivityScopeModule_ProvideScopesProviderFactory(module);
  }

  public static IScopesProvider proxyProvideScopesProvider(ActivityScopeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScopesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
