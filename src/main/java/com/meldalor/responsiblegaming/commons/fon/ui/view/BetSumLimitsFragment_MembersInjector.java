/*
 * Fills the injectable fields of a BetSumLimitsFragment from seven providers. injectMembers first
 * sets the four fields handled by BaseFragment_MembersInjector, which are the scope provider,
 * router, theme manager and app meta info. It then sets the fragment's own currency formatter,
 * restriction widget agent and intent handler through the static setters below. The providers are
 * only stored at construction, and each injectMembers call resolves all seven. Because the setters
 * assign the fields directly, those fields must stay non-private and reachable from this package.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BetSumLimitsFragment_MembersInjector implements MembersInjector<BetSumLimitsFragment> {
  /**
   * Constructor parameter order, not field names, decides which provider feeds which field, so
   * callers must pass the seven providers in exactly this order.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public BetSumLimitsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<BetSumLimitsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new BetSumLimitsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, currencyFormatterProvider, restrictionAgentProvider, intentHandlerProvider);
  }

  /**
   * Base-fragment fields are assigned before the three declared by BetSumLimitsFragment, and every
   * provider is called once for each injected instance.
   */
  @Override
  public void injectMembers(BetSumLimitsFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Static, so it can be used without an injector instance, as injectMembers does; the annotation
   * names the field that is written.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.commons.fon.ui.view.BetSumLimitsFragment.currencyFormatter")
  public static void injectCurrencyFormatter(BetSumLimitsFragment instance,
      ICurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Writes the restriction widget agent field with no null check, so a null from the provider is
   * stored as is.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.commons.fon.ui.view.BetSumLimitsFragment.restrictionAgent")
  public static void injectRestrictionAgent(BetSumLimitsFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  /**
   * Last step of injectMembers; once it returns, all seven fields have been set.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.commons.fon.ui.view.BetSumLimitsFragment.intentHandler")
  public static void injectIntentHandler(BetSumLimitsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
