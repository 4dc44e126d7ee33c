/*
 * Fills the injectable fields of a SessionLimitsFragment from six providers. The four
 * base-fragment fields are set through BaseFragment_MembersInjector. After that, the fragment's
 * own intent handler and restriction widget agent are set by the static setters here. This
 * injector takes no currency formatter, unlike the bet sum and deposit injectors, and it sets the
 * intent handler before the restriction agent. Providers are stored at construction and resolved
 * once for each injectMembers call.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view;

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

public final class SessionLimitsFragment_MembersInjector implements MembersInjector<SessionLimitsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  /**
   * Comes before the restriction agent provider here, the reverse of the bet sum injector's order,
   * so constructor and create calls must follow this class's own order.
   */
  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  public SessionLimitsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
  }

  public static MembersInjector<SessionLimitsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider) {
    return new SessionLimitsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, restrictionAgentProvider);
  }

  /**
   * Four base-fragment setters run first, then the intent handler and the restriction agent, with
   * each of the six providers called once.
   */
  @Override
  public void injectMembers(SessionLimitsFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
  }

  /**
   * Static, so it is usable without an injector instance; it assigns the field directly, which
   * requires that field to be non-private.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.commons.fon.ui.view.SessionLimitsFragment.intentHandler")
  public static void injectIntentHandler(SessionLimitsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Last step of injectMembers; it stores the provider's value with no null check.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.commons.fon.ui.view.SessionLimitsFragment.restrictionAgent")
  public static void injectRestrictionAgent(SessionLimitsFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }
}
