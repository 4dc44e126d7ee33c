/*
 * Supplies the IScopesProvider that the tablet top module creates, with no dependencies of its
 * own. get() delegates to the static proxy, which calls the module and throws NullPointerException
 * if it returns null; nothing is cached, so each get() asks the module again.
 */
package com.meldalor.top.tablet.di.module;

import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabletTopModule_ProvideScopesProviderFactory implements Factory<IScopesProvider> {
  private final TabletTopModule module;

  public TabletTopModule_ProvideScopesProviderFactory(TabletTopModule module) {
    this.module = module;
  }

  @Override
  public IScopesProvider get() {
    return proxyProvideScopesProvider(module);
  }

  public static TabletTopModule_ProvideScopesProviderFactory create(TabletTopModule module) {
    return new TabletTopModule_ProvideScopesProviderFactory(module);
  }

  public static IScopesProvider proxyProvideScopesProvider(TabletTopModule instance) {
    return Preconditions.checkNotNull(instance.provideScopesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
