/*
 * Injects a BaseParentFragment in two steps. First it sets the four fields shared with
 * BaseFragment through that class's injector setters. Then it stores a DispatchingAndroidInjector
 * of Object. Five providers are held, and each is queried once per injectMembers call, in the
 * order view model, router, app meta info, theme manager and android injector. Because the shared
 * fields are written only through BaseFragment_MembersInjector, any change to them has to be made
 * there.
 */
package com.meldalor.core.fragment.base;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseParentFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseParentFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  /**
   * The Object type argument lets the stored injector be handed any instance, and dispatch happens
   * on that instance's runtime class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseParentFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IRouter> routerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseParentFragment<VM>> create(
      Provider<VM> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseParentFragment_MembersInjector<VM>(viewModelProvider, routerProvider, appMetaInfoProvider, themeManagerProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseParentFragment<VM> instance) {
    // Shared fields are written before the android injector, so the fragment already holds its
    // view model and router by the time that last field is set.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * This is the only field the class writes itself, and it is a plain assignment with no check on
   * the value.
   */
  @InjectedFieldSignature("com.meldalor.core.fragment.base.BaseParentFragment.androidInjector")
  public static <VM extends IViewModel> void injectAndroidInjector(
      BaseParentFragment<VM> instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
