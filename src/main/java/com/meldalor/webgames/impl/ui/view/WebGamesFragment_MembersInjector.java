/*
 * Fills the injectable fields of a WebGamesFragment that already exists, rather than constructing
 * it. The injector keeps eight providers. injectMembers resolves each one and writes the values in
 * three groups: four through BaseFragment_MembersInjector, two through
 * BaseWebFragment_MembersInjector, and then the fragment's own drawerHostView and
 * tabbarViewDelegate through the two static methods here. The fields are assigned directly, so
 * they must stay visible from this package.
 */
package com.meldalor.webgames.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.core.impl.fon.web.ui.view.BaseWebFragment_MembersInjector;
import com.meldalor.drawer.api.IDrawerHostView;
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WebGamesFragment_MembersInjector implements MembersInjector<WebGamesFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<ITabbarViewDelegate> tabbarViewDelegateProvider;

  /**
   * Only keeps the providers. Nothing is resolved until injectMembers is called for a particular
   * fragment.
   */
  public WebGamesFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<Gson> gsonProvider, Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.tabbarViewDelegateProvider = tabbarViewDelegateProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface so callers don't depend on
   * this concrete class.
   */
  public static MembersInjector<WebGamesFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<Gson> gsonProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider) {
    return new WebGamesFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, gsonProvider, drawerHostViewProvider, tabbarViewDelegateProvider);
  }

  @Override
  public void injectMembers(WebGamesFragment instance) {
    // Fields handled by the BaseFragment injector are written first, then those of the
    // BaseWebFragment injector, then this class's own. Every provider is read again on each call,
    // so injecting the same fragment twice overwrites all eight fields with fresh lookups.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // The intent handler and Gson go through BaseWebFragment_MembersInjector, which writes fields
    // named in that injector rather than in this class.
    BaseWebFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseWebFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    // drawerHostView and tabbarViewDelegate are the only fields this injector writes itself,
    // through its own static methods below.
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectTabbarViewDelegate(instance, tabbarViewDelegateProvider.get());
  }

  /**
   * The annotation names the exact class and field that this method writes. If the field is
   * renamed or moved, this string has to change too.
   */
  @InjectedFieldSignature("com.meldalor.webgames.impl.ui.view.WebGamesFragment.drawerHostView")
  public static void injectDrawerHostView(WebGamesFragment instance,
      IDrawerHostView drawerHostView) {
    // This is a plain field write, not a setter call, so making drawerHostView private would make
    // this line fail to compile.
    instance.drawerHostView = drawerHostView;
  }

  @InjectedFieldSignature("com.meldalor.webgames.impl.ui.view.WebGamesFragment.tabbarViewDelegate")
  public static void injectTabbarViewDelegate(WebGamesFragment instance,
      ITabbarViewDelegate tabbarViewDelegate) {
    // Same pattern as drawerHostView: tabbarViewDelegate must stay reachable from this package for
    // the direct assignment to compile.
    instance.tabbarViewDelegate = tabbarViewDelegate;
  }
}
