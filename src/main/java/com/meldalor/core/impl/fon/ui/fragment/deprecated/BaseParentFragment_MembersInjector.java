/*
 * Injects a BaseParentFragment in two steps. First it sets the four fields inherited from
 * BaseFragment through BaseFragment_MembersInjector's static setters, then it sets the fragment's
 * own DispatchingAndroidInjector. Five providers are captured at construction, and each is asked
 * for a value once per injectMembers call.
 */
package com.meldalor.core.impl.fon.ui.fragment.deprecated;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseParentFragment_MembersInjector<VM extends IViewModel>
    implements MembersInjector<BaseParentFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  /**
   * Supplies the DispatchingAndroidInjector stored on the fragment; its Object type argument does
   * not restrict it to one target type.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseParentFragment_MembersInjector(
      Provider<VM> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static equivalent of the constructor, letting VM be inferred from the providers.
   */
  public static <VM extends IViewModel> MembersInjector<BaseParentFragment<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseParentFragment_MembersInjector<VM>(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseParentFragment<VM> instance) {
    // Reuses the base injector's setters so the inherited fields are assigned in one place. This
    // compiles only because a BaseParentFragment<VM> is accepted where a BaseFragment<VM> is
    // expected.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // Runs last, after the inherited fields. If this provider fails, the base fields are already
    // in place.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseParentFragment.androidInjector")
  public static <VM extends IViewModel> void injectAndroidInjector(
      BaseParentFragment<VM> instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Direct write, so the field must be visible from this package.
    instance.androidInjector = androidInjector;
  }
}
