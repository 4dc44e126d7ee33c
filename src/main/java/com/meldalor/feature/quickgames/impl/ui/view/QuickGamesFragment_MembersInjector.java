/*
 * Fills a QuickGamesFragment's injected fields from nine providers. injectMembers first sets the
 * four fields held at the base fragment level through BaseFragment_MembersInjector. It then sets
 * the intent handler and Gson through BaseWebFragment_MembersInjector, and last the fragment's own
 * drawerHostView, tabbarViewDelegate and appFeatures through the static methods here. Those static
 * methods assign the fields directly, so the fields must stay visible to this package. create only
 * wraps providers and resolves nothing.
 */
package com.meldalor.feature.quickgames.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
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

public final class QuickGamesFragment_MembersInjector implements MembersInjector<QuickGamesFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<ITabbarViewDelegate> tabbarViewDelegateProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public QuickGamesFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<Gson> gsonProvider, Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.tabbarViewDelegateProvider = tabbarViewDelegateProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  public static MembersInjector<QuickGamesFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<Gson> gsonProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new QuickGamesFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, gsonProvider, drawerHostViewProvider, tabbarViewDelegateProvider, appFeaturesProvider);
  }

  /**
   * Fields are set from base class down to subclass, and each provider is asked once per call;
   * injecting the same fragment again overwrites every field with whatever the providers return at
   * that moment.
   */
  @Override
  public void injectMembers(QuickGamesFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // These two fields sit on the web fragment level, between the base fragment and
    // QuickGamesFragment, so their setters live in that level's injector.
    BaseWebFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseWebFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    // The three fields set next belong to QuickGamesFragment itself; adding one needs a provider
    // field, a constructor and create parameter, and a call in this sequence.
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectTabbarViewDelegate(instance, tabbarViewDelegateProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes; the setter
   * can also be called alone to set just that field without touching the other eight.
   */
  @InjectedFieldSignature("com.meldalor.feature.quickgames.impl.ui.view.QuickGamesFragment.drawerHostView")
  public static void injectDrawerHostView(QuickGamesFragment instance,
      IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }

  @InjectedFieldSignature("com.meldalor.feature.quickgames.impl.ui.view.QuickGamesFragment.tabbarViewDelegate")
  public static void injectTabbarViewDelegate(QuickGamesFragment instance,
      ITabbarViewDelegate tabbarViewDelegate) {
    instance.tabbarViewDelegate = tabbarViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.feature.quickgames.impl.ui.view.QuickGamesFragment.appFeatures")
  public static void injectAppFeatures(QuickGamesFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
