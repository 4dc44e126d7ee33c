/*
 * Fills the injectable fields of a PinSettingsFragment from six providers captured at
 * construction. injectMembers first sets the four fields that belong to the base fragment through
 * BaseFragment_MembersInjector. It then sets the fragment's own intent handler and restriction
 * agent through the static helpers below. Every provider is asked for a value on each
 * injectMembers call, and nothing is cached here.
 */
package com.meldalor.pinsettings.impl.ui.view;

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

public final class PinSettingsFragment_MembersInjector implements MembersInjector<PinSettingsFragment> {
  /**
   * The first four providers feed base-fragment fields; the last two feed fields declared on
   * PinSettingsFragment itself.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  public PinSettingsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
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

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the Dagger interface.
   */
  public static MembersInjector<PinSettingsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider) {
    return new PinSettingsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, restrictionAgentProvider);
  }

  @Override
  public void injectMembers(PinSettingsFragment instance) {
    // Fields inherited from the base fragment are filled before the two declared here, in the same
    // order as the provider parameters.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
  }

  /**
   * Assigns straight into the field, so PinSettingsFragment.intentHandler must stay visible from
   * this package; the annotation records the fully qualified name of the field this helper writes.
   */
  @InjectedFieldSignature("com.meldalor.pinsettings.impl.ui.view.PinSettingsFragment.intentHandler")
  public static void injectIntentHandler(PinSettingsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Follows the same pattern as injectIntentHandler, writing restrictionAgent; a null argument is
   * stored as is, because no check is made here.
   */
  @InjectedFieldSignature("com.meldalor.pinsettings.impl.ui.view.PinSettingsFragment.restrictionAgent")
  public static void injectRestrictionAgent(PinSettingsFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }
}
