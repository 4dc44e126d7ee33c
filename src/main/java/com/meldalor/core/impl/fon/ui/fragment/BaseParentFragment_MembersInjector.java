/*
 * Injects a BaseParentFragment from this package. The four shared fields (scopes provider, router,
 * theme manager and app meta info) are set through the sibling BaseFragment_MembersInjector's
 * static setters, and then a DispatchingAndroidInjector of Object is stored. Five providers are
 * held, each queried once per injectMembers call, with the android injector last. Edits to the
 * shared fields belong in the BaseFragment injector, because this class only forwards to it.
 */
package com.meldalor.core.impl.fon.ui.fragment;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseParentFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseParentFragment<VM>> {
  /**
   * Its value is passed on to the setter that carries the fragment_scopes_provider qualifier, so
   * it must supply that named binding.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseParentFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseParentFragment<VM>> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseParentFragment_MembersInjector<VM>(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseParentFragment<VM> instance) {
    // Shared fields go through the BaseFragment injector, so the qualified scopes field is handled
    // in one place for both fragment types.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // Set last, so if any earlier provider throws, this field stays unset.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * The only field written by this class directly, as an assignment with no check on the value.
   */
  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.BaseParentFragment.androidInjector")
  public static <VM extends IViewModel> void injectAndroidInjector(
      BaseParentFragment<VM> instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
