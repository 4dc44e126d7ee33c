/*
 * Supplies an IScreensManager from NavigatorActivityModule.provideScreensManager, a no-argument
 * method, so only the module is stored. Each get call goes through the static proxy, calling the
 * module afresh.
 */
package com.meldalor.di.module;

import com.meldalor.navigation.ui.screen.manager.IScreensManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorActivityModule_ProvideScreensManagerFactory 
  implements Factory<IScreensManager> {

  private final NavigatorActivityModule module;

  public NavigatorActivityModule_ProvideScreensManagerFactory(NavigatorActivityModule module) {
    this.module = module;
  }

  @Override
  public IScreensManager get() {
    return proxyProvideScreensManager(module);
  }

  public static NavigatorActivityModule_ProvideScreensManagerFactory create(NavigatorActivityModule module) {
    return new NavigatorActivityModule_ProvideScreensManagerFactory(module);
  }

  /**
   * Proxies {@link NavigatorActivityModule#provideScreensManager()}.
   */
  public static IScreensManager proxyProvideScreensManager(NavigatorActivityModule instance) {
    // A null result from the module becomes a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideScreensManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
