/*
 * Returns the module's IScreenConfigManager and needs no input besides the module itself. Each get
 * call invokes provideScreenConfigManager again, so any reuse of one manager across calls has to
 * come from the module or an outer scope, and a null result throws NullPointerException.
 */
package com.meldalor.navigator.di.module;

import com.meldalor.navigation.android.screen.manager.IScreenConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorActivityModule_ProvideScreenConfigManagerFactory
    implements Factory<IScreenConfigManager> {
  private final NavigatorActivityModule module;

  public NavigatorActivityModule_ProvideScreenConfigManagerFactory(NavigatorActivityModule module) {
    this.module = module;
  }

  @Override
  public IScreenConfigManager get() {
    return proxyProvideScreenConfigManager(module);
  }

  public static NavigatorActivityModule_ProvideScreenConfigManagerFactory create(
      NavigatorActivityModule module) {
    return new NavigatorActivityModule_ProvideScreenConfigManagerFactory(module);
  }

  public static IScreenConfigManager proxyProvideScreenConfigManager(
      NavigatorActivityModule instance) {
    // The check covers the returned manager, not instance.
    return Preconditions.checkNotNull(
        instance.provideScreenConfigManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
