/*
 * Fills the injectable fields of a QuickGamesNativeLobbyFragment from ten Dagger Providers held by
 * the injector. injectMembers first sets six fields that belong to the base fragment classes,
 * through BaseFragment_MembersInjector and BaseWebFragment_MembersInjector. It then sets the four
 * fields declared on the fragment itself, through this class's static setters. Every Provider is
 * asked for a value on each injectMembers call. Whether the returned objects are new or shared is
 * therefore decided by the bindings behind the Providers, not by this class.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view;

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
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract: it sets fields on a fragment instance created
 * elsewhere and never constructs one itself.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QuickGamesNativeLobbyFragment_MembersInjector implements MembersInjector<QuickGamesNativeLobbyFragment> {
  // The first six Provider fields feed base-class fields, and the last four feed fields of
  // QuickGamesNativeLobbyFragment. None is read before injectMembers runs.
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<ITabbarViewDelegate> tabBarViewDelegateProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  // Only stores the Providers and calls no get, so nothing is resolved while the injector is being
  // built.
  public QuickGamesNativeLobbyFragment_MembersInjector(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<Gson> gsonProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabBarViewDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.tabBarViewDelegateProvider = tabBarViewDelegateProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
  }

  // Static factory with the same argument order as the constructor. Each parameter has a distinct
  // Provider type, so passing arguments in a different order fails to compile rather than wiring
  // the wrong dependency.
  public static MembersInjector<QuickGamesNativeLobbyFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<Gson> gsonProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabBarViewDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider) {
    return new QuickGamesNativeLobbyFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, gsonProvider, drawerHostViewProvider, tabBarViewDelegateProvider, appFeaturesProvider, restrictionAgentProvider);
  }

  // Base-class fields are set first and subclass fields after them, and each get() runs just
  // before its own setter. If a Provider throws, the fields set before it stay set and the later
  // ones stay unset.
  @Override
  public void injectMembers(QuickGamesNativeLobbyFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseWebFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseWebFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    // The remaining four setters write fields declared directly on QuickGamesNativeLobbyFragment
    // rather than on its base classes.
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectTabBarViewDelegate(instance, tabBarViewDelegateProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
  }

  // The annotation tells Dagger which field this setter fills. The setter assigns the field
  // directly from this class, which the language allows only because the field is not private. No
  // null check is made, so the value is stored exactly as given.
  @InjectedFieldSignature("com.meldalor.feature.quickgames.impl.nativelobbyui.view.QuickGamesNativeLobbyFragment.drawerHostView")
  public static void injectDrawerHostView(QuickGamesNativeLobbyFragment instance,
      IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }

  // Writes the tab bar delegate field directly, with the same visibility requirement and no null
  // check, like the other field setters.
  @InjectedFieldSignature("com.meldalor.feature.quickgames.impl.nativelobbyui.view.QuickGamesNativeLobbyFragment.tabBarViewDelegate")
  public static void injectTabBarViewDelegate(QuickGamesNativeLobbyFragment instance,
      ITabbarViewDelegate tabBarViewDelegate) {
    instance.tabBarViewDelegate = tabBarViewDelegate;
  }

  // Writes the appFeatures field. The same Provider type also feeds feature flags to the lobby
  // view model through its own factory.
  @InjectedFieldSignature("com.meldalor.feature.quickgames.impl.nativelobbyui.view.QuickGamesNativeLobbyFragment.appFeatures")
  public static void injectAppFeatures(QuickGamesNativeLobbyFragment instance,
      IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  // Writes the restriction agent field directly; it is the last dependency injectMembers sets.
  @InjectedFieldSignature("com.meldalor.feature.quickgames.impl.nativelobbyui.view.QuickGamesNativeLobbyFragment.restrictionAgent")
  public static void injectRestrictionAgent(QuickGamesNativeLobbyFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }
}
