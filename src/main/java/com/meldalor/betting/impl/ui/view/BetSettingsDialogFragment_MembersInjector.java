/*
 * Fills a BetSettingsDialogFragment's injected fields from six Providers captured when the
 * injector is built. The constructor or create only stores the providers. injectMembers calls
 * get() on each of them and writes the results into the fragment. The router goes through the
 * bottom-sheet base class's injector, and the other five go through this class's public static
 * setters. Because those setters are static and public, another injector can reuse them the same
 * way this one reuses the base class's injectRouter.
 */
package com.meldalor.betting.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.impl.fon.ui.fragment.BaseBareBottomSheetDialogFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BetSettingsDialogFragment_MembersInjector implements MembersInjector<BetSettingsDialogFragment> {
  // None of these providers is resolved until injectMembers runs, so building the injector fetches
  // no dependencies.
  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<ICurrencyFactory> currencyFactoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  // Stores the providers as given without checking them; a null provider only surfaces as a
  // NullPointerException when injectMembers calls get() on it.
  public BetSettingsDialogFragment_MembersInjector(Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  // Static equivalent of the constructor, typed as MembersInjector so callers depend only on the
  // interface.
  public static MembersInjector<BetSettingsDialogFragment> create(
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    return new BetSettingsDialogFragment_MembersInjector(routerProvider, themeManagerProvider, restrictionAgentProvider, currencyFactoryProvider, appMetaInfoProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(BetSettingsDialogFragment instance) {
    // The router field belongs to the bottom-sheet base class, so that class's injector sets it,
    // before any of this fragment's own fields.
    BaseBareBottomSheetDialogFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectCurrencyFactory(instance, currencyFactoryProvider.get());
    injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  // Writes straight into the fragment's field, so the field must stay reachable from this package.
  // The annotation records which field is written. A null value is stored without complaint.
  @InjectedFieldSignature("com.meldalor.betting.impl.ui.view.BetSettingsDialogFragment.themeManager")
  public static void injectThemeManager(BetSettingsDialogFragment instance,
      IThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  @InjectedFieldSignature("com.meldalor.betting.impl.ui.view.BetSettingsDialogFragment.restrictionAgent")
  public static void injectRestrictionAgent(BetSettingsDialogFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  @InjectedFieldSignature("com.meldalor.betting.impl.ui.view.BetSettingsDialogFragment.currencyFactory")
  public static void injectCurrencyFactory(BetSettingsDialogFragment instance,
      ICurrencyFactory currencyFactory) {
    instance.currencyFactory = currencyFactory;
  }

  @InjectedFieldSignature("com.meldalor.betting.impl.ui.view.BetSettingsDialogFragment.appMetaInfo")
  public static void injectAppMetaInfo(BetSettingsDialogFragment instance,
      IAppMetaInfo appMetaInfo) {
    instance.appMetaInfo = appMetaInfo;
  }

  // Same pattern as the other setters; the feature flags it writes are available only after
  // injectMembers has run.
  @InjectedFieldSignature("com.meldalor.betting.impl.ui.view.BetSettingsDialogFragment.appFeatures")
  public static void injectAppFeatures(BetSettingsDialogFragment instance,
      IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
