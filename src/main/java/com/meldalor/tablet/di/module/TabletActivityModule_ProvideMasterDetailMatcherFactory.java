/*
 * Yields an IMasterDetailMatcher from TabletActivityModule.provideMasterDetailMatcher, which takes
 * no arguments, so the factory holds only the module and needs no providers.
 */
package com.meldalor.tablet.di.module;

import com.meldalor.navigation.android.screen.manager.IMasterDetailMatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class  TabletActivityModule_ProvideMasterDetailMatcherFactory implements Factory<IMasterDetailMatcher> {
  private final TabletActivityModule module;

  public  TabletActivityModule_ProvideMasterDetailMatcherFactory(final TabletActivityModule module) {
    this.module = module;
  }

  @Override
  public IMasterDetailMatcher get() {
    return proxyProvideMasterDetailMatcher(module);
  }

  public static TabletActivityModule_ProvideMasterDetailMatcherFactory create(final TabletActivityModule module) {
    return new  TabletActivityModule_ProvideMasterDetailMatcherFactory(module);
  }

  public static IMasterDetailMatcher proxyProvideMasterDetailMatcher(final TabletActivityModule instance) {
    // Each call invokes the module method again, and a null result makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMasterDetailMatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
