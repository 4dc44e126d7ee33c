/*
 * Fills four fields of a BaseFragment (view model, router, app meta info and theme manager) by
 * taking one value from each held Provider and assigning it directly. injectMembers runs the four
 * static setters in a fixed order. The BaseParentFragment injector in this package reuses these
 * same setters, so changing one affects both fragment types. Every injectMembers call asks each
 * provider again, so whether fragments share an instance depends on the providers passed in.
 */
package com.meldalor.core.fragment.base;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseFragment<VM>> {
  /**
   * Typed to the fragment's own VM parameter, so each fragment subtype receives a view model of
   * its matching type.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  public BaseFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IRouter> routerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<VM> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider) {
    return new BaseFragment_MembersInjector<VM>(viewModelProvider, routerProvider, appMetaInfoProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    // The four assignments run one after another, so an exception from any provider leaves the
    // fields after it unset and the fragment only partly injected.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Writes straight to the field with no check on the value, so the field must be reachable from
   * this package and will hold whatever the provider returned.
   */
  @InjectedFieldSignature("com.meldalor.core.fragment.base.BaseFragment.viewModel")
  public static <VM extends IViewModel> void injectViewModel(BaseFragment<VM> instance,
      VM viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.meldalor.core.fragment.base.BaseFragment.router")
  public static <VM extends IViewModel> void injectRouter(BaseFragment<VM> instance,
      IRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.meldalor.core.fragment.base.BaseFragment.appMetaInfo")
  public static <VM extends IViewModel> void injectAppMetaInfo(BaseFragment<VM> instance,
      IAppMetaInfo appMetaInfo) {
    instance.appMetaInfo = appMetaInfo;
  }

  @InjectedFieldSignature("com.meldalor.core.fragment.base.BaseFragment.themeManager")
  public static <VM extends IViewModel> void injectThemeManager(BaseFragment<VM> instance,
      IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
