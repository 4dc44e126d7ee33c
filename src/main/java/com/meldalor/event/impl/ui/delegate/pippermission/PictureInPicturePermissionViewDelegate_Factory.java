/*
 * Builds PictureInPicturePermissionViewDelegate instances for Dagger, each constructed with an
 * IRouter. The factory keeps only the router Provider and asks it for a router inside each get()
 * call, not when the factory is created. newInstance() lets a caller pass a router directly.
 */
package com.meldalor.event.impl.ui.delegate.pippermission;

import com.meldalor.navigation.api.IRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureInPicturePermissionViewDelegate_Factory implements Factory<PictureInPicturePermissionViewDelegate> {
  private final Provider<IRouter> routerProvider;

  public PictureInPicturePermissionViewDelegate_Factory(Provider<IRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public PictureInPicturePermissionViewDelegate get() {
    return newInstance(routerProvider.get());
  }

  public static PictureInPicturePermissionViewDelegate_Factory create(Provider<IRouter> routerProvider) {
    return new PictureInPicturePermissionViewDelegate_Factory(routerProvider);
  }

  public static PictureInPicturePermissionViewDelegate newInstance(IRouter router) {
    return new PictureInPicturePermissionViewDelegate(router);
  }
}
