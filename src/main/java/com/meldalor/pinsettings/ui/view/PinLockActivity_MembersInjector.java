/*
 * Fills a PinLockActivity in two steps. First, the inherited view model and theme manager are set
 * through BaseActivity_MembersInjector. Then injectRouter sets the activity's own router field.
 * All three values are read from their providers during each injectMembers call.
 */
package com.meldalor.pinsettings.ui.view;

import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.view.activity.BaseActivity_MembersInjector;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.pinsettings.ui.viewmodel.IPinLockViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PinLockActivity_MembersInjector implements MembersInjector<PinLockActivity> {
  private final Provider<IPinLockViewModel> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  public PinLockActivity_MembersInjector(
      Provider<IPinLockViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<PinLockActivity> create(
      Provider<IPinLockViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider) {
    return new PinLockActivity_MembersInjector(viewModelProvider, themeManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(PinLockActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    // The router is assigned last, after the base-class members, by the static setter defined
    // below.
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The annotation names the PinLockActivity.router field that this method writes. The method is
   * public and static, so a caller that already holds an IRouter can set the field without
   * building this injector.
   */
  @InjectedFieldSignature("com.meldalor.pinsettings.ui.view.PinLockActivity.router")
  public static void injectRouter(PinLockActivity instance, IRouter router) {
    instance.router = router;
  }
}
