/*
 * Fills the injectable fields of ResponsibleGamingFragment from eight providers. injectMembers
 * first hands four values to the base fragment's injector helpers: scope provider, router, theme
 * manager and app meta info. It then sets the fragment's own four fields through the static inject
 * methods here. Those methods assign the fields directly, so the fields cannot be private and must
 * stay reachable from this package.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.view;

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

public final class ResponsibleGamingFragment_MembersInjector implements MembersInjector<ResponsibleGamingFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Keeps the providers without calling them. Values are resolved on each injectMembers call.
   */
  public ResponsibleGamingFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Returns the injector typed as a MembersInjector. Every call builds a new injector holding the
   * given providers.
   */
  public static MembersInjector<ResponsibleGamingFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new ResponsibleGamingFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, appFeaturesProvider, currencyFormatterProvider, restrictionAgentProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(ResponsibleGamingFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // These four assignments target fields declared on ResponsibleGamingFragment itself rather
    // than on its base class.
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * The annotation string names the exact field assigned below, so renaming the field has to be
   * reflected here too.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.impl.bycykzru.ui.view.ResponsibleGamingFragment.appFeatures")
  public static void injectAppFeatures(ResponsibleGamingFragment instance,
      IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  /**
   * Writes the currency formatter with no null check, so a null from the provider is stored as is.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.impl.bycykzru.ui.view.ResponsibleGamingFragment.currencyFormatter")
  public static void injectCurrencyFormatter(ResponsibleGamingFragment instance,
      ICurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Public and static, so the restriction agent can be set on a fragment without building an
   * injector or providers.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.impl.bycykzru.ui.view.ResponsibleGamingFragment.restrictionAgent")
  public static void injectRestrictionAgent(ResponsibleGamingFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  /**
   * Follows the same direct assignment pattern as the other field setters. The intent handler is
   * the last value injected.
   */
  @InjectedFieldSignature("com.meldalor.responsiblegaming.impl.bycykzru.ui.view.ResponsibleGamingFragment.intentHandler")
  public static void injectIntentHandler(ResponsibleGamingFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
