/*
 * Fills the activity's theme manager field from a provider. injectMembers takes a value from the
 * provider on each call and hands it to the static setter, which other injection code can also
 * call directly with a ready value.
 */
package com.solrerix.appaccessdenied.view;

import com.meldalor.core.api.ui.theme.IThemeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppAccessDeniedActivity_MembersInjector implements MembersInjector<AppAccessDeniedActivity> {
  private final Provider<IThemeManager> themeManagerProvider;

  public AppAccessDeniedActivity_MembersInjector(Provider<IThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<AppAccessDeniedActivity> create(
      Provider<IThemeManager> themeManagerProvider) {
    return new AppAccessDeniedActivity_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(AppAccessDeniedActivity instance) {
    // The provider is queried on each injection, so whether activities share one theme manager
    // depends on the provider passed in.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  @InjectedFieldSignature("com.solrerix.appaccessdenied.view.AppAccessDeniedActivity.themeManager")
  public static void injectThemeManager(AppAccessDeniedActivity instance,
      IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
