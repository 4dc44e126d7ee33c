/*
 * Fills the injectable fields of an AbstractFormFragment from seven providers, calling get() on
 * each provider exactly once per injectMembers call. The four fields the fragment inherits from
 * its base (view model, router, app meta info, theme manager) are written through
 * BaseFragment_MembersInjector's static setters. The three form-specific fields (currency
 * formatter, currency factory, clock) are then written through this class's own static setters.
 * Each static setter can also be called on its own to set a single field.
 */
package com.meldalor.core.ui.view.fragment.base;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.ui.viewmodel.contract.IFormViewModel;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AbstractFormFragment_MembersInjector<FVM extends IFormViewModel> implements MembersInjector<AbstractFormFragment<FVM>> {
  /**
   * The provider's type follows the injector's FVM parameter, so the view model handed to the base
   * setter matches the fragment's declared form view model type.
   */
  private final Provider<FVM> viewModelProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<ICurrencyFactory> currencyFactoryProvider;

  private final Provider<IClock> clockProvider;

  public AbstractFormFragment_MembersInjector(Provider<FVM> viewModelProvider,
      Provider<IRouter> routerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider, Provider<IClock> clockProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds. The provider arguments
   * are in the same order as the constructor's.
   */
  public static <FVM extends IFormViewModel> MembersInjector<AbstractFormFragment<FVM>> create(
      Provider<FVM> viewModelProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider, Provider<IClock> clockProvider) {
    return new AbstractFormFragment_MembersInjector<FVM>(viewModelProvider, routerProvider, appMetaInfoProvider, themeManagerProvider, currencyFormatterProvider, currencyFactoryProvider, clockProvider);
  }

  @Override
  public void injectMembers(AbstractFormFragment<FVM> instance) {
    // The fields are written in sequence, base fields first. If a provider's get() throws, the
    // fields before it are already set and the ones after it stay unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    // These three setters write fields declared on AbstractFormFragment itself, so only this
    // injector sets them.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectCurrencyFactory(instance, currencyFactoryProvider.get());
    injectClock(instance, clockProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. The setter assigns that field
   * directly, with no null check on the value.
   */
  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.AbstractFormFragment.currencyFormatter")
  public static <FVM extends IFormViewModel> void injectCurrencyFormatter(
      AbstractFormFragment<FVM> instance, ICurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.AbstractFormFragment.currencyFactory")
  public static <FVM extends IFormViewModel> void injectCurrencyFactory(
      AbstractFormFragment<FVM> instance, ICurrencyFactory currencyFactory) {
    instance.currencyFactory = currencyFactory;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.fragment.base.AbstractFormFragment.clock")
  public static <FVM extends IFormViewModel> void injectClock(AbstractFormFragment<FVM> instance,
      IClock clock) {
    instance.clock = clock;
  }
}
