/*
 * Fills the injectable fields of a SettingsFragment from seven providers. It follows the same
 * pattern as the marketing fragment's injector, with an analytics controller in place of the push
 * settings delegate. The base fragment fields go through BaseFragment_MembersInjector first. The
 * static helpers below then assign the restriction agent, analytics controller and intent handler.
 * Every injectMembers call requests a value from each provider, and it must finish before those
 * fields are read.
 */
package com.meldalor.feature.settings.impl.fon.ui.view;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Each provider is stored unchanged, and nothing is resolved until injectMembers runs.
   */
  public SettingsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Returns the interface type. Parameter order matches the constructor, which fixes which
   * provider reaches which field.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new SettingsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, restrictionAgentProvider, analyticsControllerProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The four base-class fields come first, in the same order the marketing injector uses.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // These three fields are declared on SettingsFragment itself. Their order differs from the
    // marketing injector, but no assignment depends on another.
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * The annotation names, by its full path, the field that the assignment below targets.
   */
  @InjectedFieldSignature("com.meldalor.feature.settings.impl.fon.ui.view.SettingsFragment.restrictionAgent")
  public static void injectRestrictionAgent(SettingsFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.feature.settings.impl.fon.ui.view.SettingsFragment.analyticsController")
  public static void injectAnalyticsController(SettingsFragment instance,
      IAnalyticsController analyticsController) {
    // Stored as given, with no null check, so a null from the provider reaches the fragment
    // unchanged.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.meldalor.feature.settings.impl.fon.ui.view.SettingsFragment.intentHandler")
  public static void injectIntentHandler(SettingsFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
