/*
 * Yields an IScreenConfigManager by calling TabletActivityModule.provideScreenConfigManager on the
 * module passed to create or to the constructor. With no dependencies, get() simply forwards to
 * the static proxy, which performs both the call and the null check.
 */
package com.meldalor.tablet.di.module;

import com.meldalor.navigation.android.screen.manager.IScreenConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class  TabletActivityModule_ProvideScreenConfigManagerFactory implements Factory<IScreenConfigManager> {
  private final TabletActivityModule module;

  public  TabletActivityModule_ProvideScreenConfigManagerFactory(final TabletActivityModule module) {
    this.module = module;
  }

  @Override
  public IScreenConfigManager get() {
    return proxyProvideScreenConfigManager(module);
  }

  public static TabletActivityModule_ProvideScreenConfigManagerFactory create(
      final TabletActivityModule module) {
    return new  TabletActivityModule_ProvideScreenConfigManagerFactory(module);
  }

  /**
   * Proxies {@link TabletActivityModule#provideScreenConfigManager()}.
   */
  public static IScreenConfigManager proxyProvideScreenConfigManager(final TabletActivityModule instance) {
    // Null is not allowed here: checkNotNull throws a NullPointerException with this message when
    // the module returns null.
    return Preconditions.checkNotNull(instance.provideScreenConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
