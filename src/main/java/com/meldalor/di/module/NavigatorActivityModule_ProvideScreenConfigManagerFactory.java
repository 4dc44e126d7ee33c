/*
 * Supplies an IScreenConfigManager from NavigatorActivityModule.provideScreenConfigManager, which
 * takes no arguments, so the factory stores only the module. Each get call forwards to the static
 * proxy, which calls the module again and throws a NullPointerException if it returns null.
 */
package com.meldalor.di.module;

import com.meldalor.navigation.ui.screen.manager.IScreenConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorActivityModule_ProvideScreenConfigManagerFactory 
  implements Factory<IScreenConfigManager> {

  private final NavigatorActivityModule module;

  public NavigatorActivityModule_ProvideScreenConfigManagerFactory(
      NavigatorActivityModule module) {
    this.module = module;
  }

  @Override
  public IScreenConfigManager get() {
    return proxyProvideScreenConfigManager(module);
  }

  public static NavigatorActivityModule_ProvideScreenConfigManagerFactory create(NavigatorActivityModule module) {
    // Same effect as calling the constructor; both only store the module, with no null check on
    // it.
    return new NavigatorActivityModule_ProvideScreenConfigManagerFactory(module);
  }

  /**
   * Proxies {@link NavigatorActivityModule#provideScreenConfigManager()}.
   */
  public static IScreenConfigManager proxyProvideScreenConfigManager(
      NavigatorActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScreenConfigManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
