/*
 * Fills the injectable fields of a DepositLimitsFragment from eight providers. The four
 * base-fragment fields go through BaseFragment_MembersInjector. The fragment's own currency
 * formatter, restriction widget agent, app features and intent handler are set in that order by
 * the static setters here. Construction only stores the providers, and every injectMembers call
 * resolves each of them once. Unlike the bet sum injector, this one also takes an IAppFeatures
 * provider. A new injected field therefore needs a provider field, constructor and create
 * parameters, a setter and a call in injectMembers.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Each instance is bound to one fixed set of providers, and those providers are final and never
 * replaced after construction.
 */
public final class DepositLimitsFragment_MembersInjector implements MembersInjector<DepositLimitsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  /**
   * Extra dependency compared with the bet sum and session injectors; it is passed seventh in both
   * the constructor and create.
   */
  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Parameter order must match create and the calls that pass providers in; several neighbouring
   * parameters have distinct types, so a swap there fails to compile, but the order is still
   * meaningful.
   */
  public DepositLimitsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<DepositLimitsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new DepositLimitsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, currencyFormatterProvider, restrictionAgentProvider, appFeaturesProvider, intentHandlerProvider);
  }

  /**
   * Runs the four base-fragment setters first and the four DepositLimitsFragment setters after,
   * calling each provider once per instance.
   */
  @Override
  public void injectMembers(DepositLimitsFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Static, so it can be used without an injector instance; the annotation names the field that is
   * written.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.commons.fon.ui.view.DepositLimitsFragment.currencyFormatter")
  public static void injectCurrencyFormatter(DepositLimitsFragment instance,
      ICurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Stores whatever the provider returned, including null, because this setter does no checking.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.commons.fon.ui.view.DepositLimitsFragment.restrictionAgent")
  public static void injectRestrictionAgent(DepositLimitsFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  /**
   * Sets the feature configuration the fragment reads, and is called between the restriction agent
   * and the intent handler.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.commons.fon.ui.view.DepositLimitsFragment.appFeatures")
  public static void injectAppFeatures(DepositLimitsFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  /**
   * Final assignment of injectMembers; after it, all eight fields are populated.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.commons.fon.ui.view.DepositLimitsFragment.intentHandler")
  public static void injectIntentHandler(DepositLimitsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
