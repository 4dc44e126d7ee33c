/*
 * Yields an IScreensManager from the argument-free TabletActivityModule.provideScreensManager.
 * get() forwards to the static proxy and caches nothing, so each call reaches the module again.
 */
package com.meldalor.tablet.di.module;

import com.meldalor.navigation.android.screen.manager.IScreensManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class  TabletActivityModule_ProvideScreensManagerFactory implements Factory<IScreensManager>{
  private final TabletActivityModule module;

  public  TabletActivityModule_ProvideScreensManagerFactory(final TabletActivityModule module) {
    this.module = module;
  }

  @Override
  public IScreensManager get() {
    return proxyProvideScreensManager(module);
  }

  public static TabletActivityModule_ProvideScreensManagerFactory create(final TabletActivityModule module) {
    return new  TabletActivityModule_ProvideScreensManagerFactory(module);
  }

  public static IScreensManager proxyProvideScreensManager(final TabletActivityModule instance) {
    // A null from provideScreensManager ends in a NullPointerException with this message rather
    // than a null return.
    return Preconditions.checkNotNull(instance.provideScreensManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
