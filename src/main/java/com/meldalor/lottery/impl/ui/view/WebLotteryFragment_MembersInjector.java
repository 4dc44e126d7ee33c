/*
 * Fills the injected fields of a WebLotteryFragment after the object exists, rather than through
 * its constructor. It stores eight providers, and injectMembers pulls one value from each and
 * writes it. The four BaseFragment fields come first, then the two BaseWebFragment fields through
 * those classes' own injectors, and last the fragment's drawer host view and tab bar view delegate
 * through the static methods at the bottom.
 */
package com.meldalor.lottery.impl.ui.view;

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

public final class WebLotteryFragment_MembersInjector implements MembersInjector<WebLotteryFragment> {
  /**
   * Supplies the IScopesProvider that injectMembers passes to
   * BaseFragment_MembersInjector.injectRxScopeProvider; the field name follows that target rather
   * than the type.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<ITabbarViewDelegate> tabbarViewDelegateProvider;

  public WebLotteryFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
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

  public static MembersInjector<WebLotteryFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<Gson> gsonProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider) {
    return new WebLotteryFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, gsonProvider, drawerHostViewProvider, tabbarViewDelegateProvider);
  }

  /**
   * Superclass fields are set before the fragment's own, so the inherited fields are already
   * populated when the last two are written. Every provider is queried on each call, so injecting
   * the same fragment twice replaces all eight fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(WebLotteryFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseWebFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseWebFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectTabbarViewDelegate(instance, tabbarViewDelegateProvider.get());
  }

  /**
   * Writes the field directly, so drawerHostView in WebLotteryFragment has to stay visible to this
   * package; making it private would stop this assignment from compiling. The annotation names
   * that field by its full path and has to be kept in step if the field is renamed.
   */
  @InjectedFieldSignature("com.meldalor.lottery.impl.ui.view.WebLotteryFragment.drawerHostView")
  public static void injectDrawerHostView(WebLotteryFragment instance,
      IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }

  /**
   * Same direct assignment as injectDrawerHostView, for the tabbarViewDelegate field, with the
   * same visibility and naming rules.
   */
  @InjectedFieldSignature("com.meldalor.lottery.impl.ui.view.WebLotteryFragment.tabbarViewDelegate")
  public static void injectTabbarViewDelegate(WebLotteryFragment instance,
      ITabbarViewDelegate tabbarViewDelegate) {
    instance.tabbarViewDelegate = tabbarViewDelegate;
  }
}
