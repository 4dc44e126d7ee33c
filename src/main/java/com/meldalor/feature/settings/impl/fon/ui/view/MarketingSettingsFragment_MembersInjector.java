/*
 * Fills the injectable fields of a MarketingSettingsFragment from seven providers. The first four
 * values are written through BaseFragment_MembersInjector because those fields live on the base
 * fragment: the scope provider, router, theme manager and app meta info. The last three are the
 * intent handler, restriction agent and push settings delegate. The static helpers below assign
 * those three directly, so the fields must be reachable from this package. injectMembers asks
 * every provider for a value on each call, and it must run before the fragment reads any of these
 * fields.
 */
package com.meldalor.feature.settings.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MarketingSettingsFragment_MembersInjector implements MembersInjector<MarketingSettingsFragment> {
  /**
   * Each provider feeds exactly one fragment field, and the field order matches both the
   * constructor and create() parameters.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsViewDelegateProvider;

  public MarketingSettingsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsViewDelegateProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.systemPushSettingsViewDelegateProvider = systemPushSettingsViewDelegateProvider;
  }

  /**
   * Returns the object typed only as MembersInjector. Its parameter order must stay identical to
   * the constructor's.
   */
  public static MembersInjector<MarketingSettingsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsViewDelegateProvider) {
    return new MarketingSettingsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, restrictionAgentProvider, systemPushSettingsViewDelegateProvider);
  }

  @Override
  public void injectMembers(MarketingSettingsFragment instance) {
    // Base-class fields are set first, through the base fragment's own injector, and only then the
    // fields declared on this fragment.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // The three assignments from here on are independent of one another, so their order has no
    // effect on the result.
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectSystemPushSettingsViewDelegate(instance, systemPushSettingsViewDelegateProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field that this helper writes.
   */
  @InjectedFieldSignature("com.meldalor.feature.settings.impl.fon.ui.view.MarketingSettingsFragment.intentHandler")
  public static void injectIntentHandler(MarketingSettingsFragment instance,
      IIntentHandler intentHandler) {
    // Plain assignment: whatever the provider returned, including null, is stored as is.
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.feature.settings.impl.fon.ui.view.MarketingSettingsFragment.restrictionAgent")
  public static void injectRestrictionAgent(MarketingSettingsFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    // Overwrites any agent set earlier; calling injectMembers twice replaces every field with
    // fresh provider values.
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.feature.settings.impl.fon.ui.view.MarketingSettingsFragment.systemPushSettingsViewDelegate")
  public static void injectSystemPushSettingsViewDelegate(MarketingSettingsFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsViewDelegate) {
    // Usable alone with an already-resolved delegate; it touches no provider.
    instance.systemPushSettingsViewDelegate = systemPushSettingsViewDelegate;
  }
}
