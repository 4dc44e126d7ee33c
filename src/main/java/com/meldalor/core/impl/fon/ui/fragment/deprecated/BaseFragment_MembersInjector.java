/*
 * Fills a BaseFragment's four injectable fields (view model, app meta info, theme manager and
 * router) by taking one value from each stored Provider and assigning it straight to the fragment.
 * injectMembers calls the four static setters in a fixed order. The setters are public and static
 * so that another injector can reuse them for fields it inherits. The providers are captured once
 * at construction, but each injectMembers call asks every provider for a value again.
 */
package com.meldalor.core.impl.fon.ui.fragment.deprecated;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends IViewModel>
    implements MembersInjector<BaseFragment<VM>> {
  /**
   * Supplies the fragment's view model; VM is fixed per injector instance, so one injector serves
   * one view-model type.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  public BaseFragment_MembersInjector(
      Provider<VM> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Same as the constructor; the static form lets callers infer VM from the providers passed in.
   */
  public static <VM extends IViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider) {
    return new BaseFragment_MembersInjector<VM>(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    // Values are fetched at injection time, not at construction. If a provider throws, the fields
    // after it stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment.viewModel")
  public static <VM extends IViewModel> void injectViewModel(BaseFragment<VM> instance, VM viewModel) {
    // Assigns the field directly, so it cannot be private; the annotation records which field this
    // setter targets.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment.appMetaInfo")
  public static <VM extends IViewModel> void injectAppMetaInfo(BaseFragment<VM> instance,
      IAppMetaInfo appMetaInfo) {
    instance.appMetaInfo = appMetaInfo;
  }

  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment.themeManager")
  public static <VM extends IViewModel> void injectThemeManager(BaseFragment<VM> instance,
      IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment.router")
  public static <VM extends IViewModel> void injectRouter(BaseFragment<VM> instance, IRouter router) {
    instance.router = router;
  }
}
