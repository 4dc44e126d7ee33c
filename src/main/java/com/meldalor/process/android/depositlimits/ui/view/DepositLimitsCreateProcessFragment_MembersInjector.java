/*
 * Fills a DepositLimitsCreateProcessFragment's injectable fields from six Dagger providers.
 * injectMembers first passes the view model, app meta info, theme manager and router to
 * BaseFragment_MembersInjector's static setters for the base-class fields. It then sets the
 * fragment's own localeManager and currencyFormatter through the two static methods below. Every
 * call to injectMembers calls get() on each provider again, so whether two fragments share an
 * object depends on how each provider is bound. The public constructor and create build the same
 * injector.
 */
package com.meldalor.process.android.depositlimits.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.process.android.depositlimits.ui.viewmodel.IDepositLimitsCreateProcessViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DepositLimitsCreateProcessFragment_MembersInjector implements MembersInjector<DepositLimitsCreateProcessFragment> {
  /**
   * Providers are stored rather than resolved values, so no dependency is fetched until
   * injectMembers runs.
   */
  private final Provider<IDepositLimitsCreateProcessViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  public DepositLimitsCreateProcessFragment_MembersInjector(
      Provider<IDepositLimitsCreateProcessViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  /**
   * Static equivalent of the constructor that returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<DepositLimitsCreateProcessFragment> create(
      Provider<IDepositLimitsCreateProcessViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider) {
    return new DepositLimitsCreateProcessFragment_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, localeManagerProvider, currencyFormatterProvider);
  }

  @Override
  public void injectMembers(DepositLimitsCreateProcessFragment instance) {
    // Base-class fields are written through BaseFragment_MembersInjector's setters. No setter
    // reads another field, so this order has no effect beyond the order in which the providers are
    // called.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. Because the setter is public and
   * static, a caller can set this single field without building a full injector. The direct
   * assignment requires the field to be reachable from this package.
   */
  @InjectedFieldSignature("com.meldalor.process.android.depositlimits.ui.view.DepositLimitsCreateProcessFragment.localeManager")
  public static void injectLocaleManager(DepositLimitsCreateProcessFragment instance,
      ILocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * Same pattern for currencyFormatter. Whatever the provider returns is stored as given,
   * including null, with no check.
   */
  @InjectedFieldSignature("com.meldalor.process.android.depositlimits.ui.view.DepositLimitsCreateProcessFragment.currencyFormatter")
  public static void injectCurrencyFormatter(DepositLimitsCreateProcessFragment instance,
      ICurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
