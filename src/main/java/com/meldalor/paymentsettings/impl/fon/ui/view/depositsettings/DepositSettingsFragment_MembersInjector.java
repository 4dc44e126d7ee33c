/*
 * Fills a DepositSettingsFragment's injected fields from nine providers passed at construction.
 * injectMembers asks each provider for a value at call time. It hands the first four values, the
 * view model, router, app meta info and theme manager, to the base fragment's injector, and the
 * other five to the static setters here, which write the fragment's fields directly. Each static
 * setter can also be called on its own for a single field. The rxScopeProvider field takes the
 * binding qualified by the fragment_scopes_provider name.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.core.impl.fon.helper.ScreenByTypeHelper;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.depositsettings.IDepositSettingsViewModel;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class DepositSettingsFragment_MembersInjector implements MembersInjector<DepositSettingsFragment> {
  /**
   * Providers are stored rather than values, so get() runs on every injectMembers call; whether
   * the same instance comes back depends on how the binding is scoped.
   */
  private final Provider<IDepositSettingsViewModel> viewModelProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ScreenByTypeHelper> screenHelperProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IScopesProvider> rxScopeProvider;

  public DepositSettingsFragment_MembersInjector(
      Provider<IDepositSettingsViewModel> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<ScreenByTypeHelper> screenHelperProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.screenHelperProvider = screenHelperProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  /**
   * Equivalent to the constructor, taking the arguments in the same order.
   */
  public static MembersInjector<DepositSettingsFragment> create(
      Provider<IDepositSettingsViewModel> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<ScreenByTypeHelper> screenHelperProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    return new DepositSettingsFragment_MembersInjector(viewModelProvider, routerProvider, appMetaInfoProvider, themeManagerProvider, screenHelperProvider, appFeaturesProvider, intentHandlerProvider, restrictionAgentProvider, rxScopeProvider);
  }

  @Override
  public void injectMembers(DepositSettingsFragment instance) {
    // Base fragment fields are set first, then this fragment's own, in this fixed order; if any
    // provider's get() throws, the fields after it stay unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    // These five fields are declared on DepositSettingsFragment itself, so they go through the
    // setters below instead of the base injector.
    injectScreenHelper(instance, screenHelperProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectRxScopeProvider(instance, rxScopeProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes; the value is stored with no null
   * check.
   */
  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment.screenHelper")
  public static void injectScreenHelper(DepositSettingsFragment instance,
      ScreenByTypeHelper screenHelper) {
    instance.screenHelper = screenHelper;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment.appFeatures")
  public static void injectAppFeatures(DepositSettingsFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment.intentHandler")
  public static void injectIntentHandler(DepositSettingsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment.restrictionAgent")
  public static void injectRestrictionAgent(DepositSettingsFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment.rxScopeProvider")
  public static void injectRxScopeProvider(DepositSettingsFragment instance,
      IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }
}
