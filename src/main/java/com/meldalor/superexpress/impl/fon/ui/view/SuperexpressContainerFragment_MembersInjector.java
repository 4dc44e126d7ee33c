/*
 * Fills the injectable fields of a SuperexpressContainerFragment from five providers.
 * injectMembers first sets the four fields inherited from the base fragment through
 * BaseFragment_MembersInjector, then sets this fragment's own drawer host view field. create()
 * builds the injector from the providers. injectDrawerHostView is also exposed as a static helper
 * that assigns that field directly.
 */
package com.meldalor.superexpress.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.drawer.api.IDrawerHostView;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SuperexpressContainerFragment_MembersInjector implements MembersInjector<SuperexpressContainerFragment> {
  /**
   * The provider fields are resolved only inside injectMembers, so each injection pass fetches
   * values from their bindings again.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  public SuperexpressContainerFragment_MembersInjector(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDrawerHostView> drawerHostViewProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
  }

  public static MembersInjector<SuperexpressContainerFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDrawerHostView> drawerHostViewProvider) {
    return new SuperexpressContainerFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, drawerHostViewProvider);
  }

  @Override
  public void injectMembers(SuperexpressContainerFragment instance) {
    // Base-class fields are set before the subclass field, keeping superclass-first order. Each
    // provider is resolved exactly once per call.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectDrawerHostView(instance, drawerHostViewProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. The
   * assignment needs that field to be visible from this package, and it replaces any value already
   * set.
   */
  @InjectedFieldSignature("com.meldalor.superexpress.impl.fon.ui.view.SuperexpressContainerFragment.drawerHostView")
  public static void injectDrawerHostView(SuperexpressContainerFragment instance,
      IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }
}
