/*
 * Sets the theme manager field of a GeoAccessDeniedActivity for Dagger. create wraps one provider
 * in an injector, injectMembers asks that provider for a value and hands it to the static setter,
 * and other code can call that setter directly without an injector instance.
 */
package com.solrerix.geoblock.impl.fon.ui.view;

import com.meldalor.core.api.ui.theme.IThemeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GeoAccessDeniedActivity_MembersInjector implements MembersInjector<GeoAccessDeniedActivity> {
  private final Provider<IThemeManager> themeManagerProvider;

  public GeoAccessDeniedActivity_MembersInjector(Provider<IThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<GeoAccessDeniedActivity> create(
      Provider<IThemeManager> themeManagerProvider) {
    return new GeoAccessDeniedActivity_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(GeoAccessDeniedActivity instance) {
    // get runs on every injection, so what the activity receives depends on what the provider
    // returns each time.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.solrerix.geoblock.impl.fon.ui.view.GeoAccessDeniedActivity.themeManager")
  public static void injectThemeManager(GeoAccessDeniedActivity instance,
      IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
