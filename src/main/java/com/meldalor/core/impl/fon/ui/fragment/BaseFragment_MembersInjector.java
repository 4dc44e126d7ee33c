/*
 * Fills a BaseFragment from this package with a scopes provider, router, theme manager and app
 * meta info, reading one value from each of four providers on every injectMembers call. The VM
 * type parameter is only carried through for typing, and no view model is injected by this class.
 * The static setters are public so the BaseParentFragment injector in this package can reuse them
 * for the shared fields.
 */
package com.meldalor.core.impl.fon.ui.fragment;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseFragment<VM>> {
  /**
   * Source for the fragment's rxScopeProvider field. The Named qualifier on injectRxScopeProvider
   * marks which IScopesProvider binding this provider is expected to supply.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public BaseFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new BaseFragment_MembersInjector<VM>(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    // Order is scopes provider, router, theme manager, then app meta info. An exception from any
    // provider leaves the later fields unset.
    injectRxScopeProvider(instance, rxScopeProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectAppMetaInfo(instance, appMetaInfoProvider.get());
  }

  /**
   * The Named qualifier ties this field to the fragment_scopes_provider binding, so an unqualified
   * IScopesProvider binding does not satisfy it.
   */
  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.BaseFragment.rxScopeProvider")
  public static <VM extends IViewModel> void injectRxScopeProvider(BaseFragment<VM> instance,
      IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }

  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.BaseFragment.router")
  public static <VM extends IViewModel> void injectRouter(BaseFragment<VM> instance,
      IRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.BaseFragment.themeManager")
  public static <VM extends IViewModel> void injectThemeManager(BaseFragment<VM> instance,
      IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * Like the other setters, this assigns without checking, so the caller decides whether null is
   * acceptable.
   */
  @InjectedFieldSignature("com.meldalor.core.impl.fon.ui.fragment.BaseFragment.appMetaInfo")
  public static <VM extends IViewModel> void injectAppMetaInfo(BaseFragment<VM> instance,
      IAppMetaInfo appMetaInfo) {
    instance.appMetaInfo = appMetaInfo;
  }
}
