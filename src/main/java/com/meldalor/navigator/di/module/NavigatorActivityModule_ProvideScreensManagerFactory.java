/*
 * Hands out the module's IScreensManager through the Factory interface and takes nothing but the
 * module. get delegates to the static proxy, which calls provideScreensManager on each request and
 * throws NullPointerException with the non-@Nullable message if that yields null.
 */
package com.meldalor.navigator.di.module;

import com.meldalor.navigation.android.screen.manager.IScreensManager;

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

  public static NavigatorActivityModule_ProvideScreensManagerFactory create(
      NavigatorActivityModule module) {
    return new NavigatorActivityModule_ProvideScreensManagerFactory(module);
  }

  public static IScreensManager proxyProvideScreensManager(NavigatorActivityModule instance) {
    // A null instance fails at the method call itself, before checkNotNull sees anything.
    return Preconditions.checkNotNull(
        instance.provideScreensManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
