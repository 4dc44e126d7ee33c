/*
 * Creates WithdrawalTicketsViewModel objects for Dagger from thirteen Provider instances held in
 * final fields. The constructor and create only record the providers, and the dependencies
 * themselves are fetched when get() is called. get() draws one value from each provider in a fixed
 * sequence and passes them to newInstance, which invokes the view model constructor, so each call
 * produces its own view model. No other state is shared between calls.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.tickets.commons.network.support.ICustomerSupportDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalTicketsViewModel_Factory implements Factory<WithdrawalTicketsViewModel> {
  /**
   * Whether repeated get() calls on these providers return the same object or a new one is decided
   * by the scope of each binding, not by this factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<ICustomerSupportDataSource> customerSupportDataSourceProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  /**
   * Only assigns fields: no provider is invoked and no argument is null-checked. A missing
   * provider therefore surfaces as a NullPointerException on the first get() rather than here.
   */
  public WithdrawalTicketsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ICustomerSupportDataSource> customerSupportDataSourceProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IClock> clockProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.customerSupportDataSourceProvider = customerSupportDataSourceProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.clockProvider = clockProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
  }

  @Override
  public WithdrawalTicketsViewModel get() {
    // Order matters here. The thirteen values are fetched and passed by position, in the view
    // model constructor's parameter order, so any constructor change must be mirrored in this
    // call, the fields, create and newInstance.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), profileWatcherProvider.get(), currencyFormatterProvider.get(), customerSupportDataSourceProvider.get(), sessionWatcherProvider.get(), clockProvider.get(), dateFormatFactoryProvider.get(), appFeaturesProvider.get(), appMetaInfoProvider.get(), footerVMDelegateProvider.get(), sponsorLogoProvider.get());
  }

  /**
   * Static alternative to the constructor that still builds a new factory on each call. Nothing is
   * cached, unlike the key factories, which share a single instance.
   */
  public static WithdrawalTicketsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ICustomerSupportDataSource> customerSupportDataSourceProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<IClock> clockProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider) {
    return new WithdrawalTicketsViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, profileWatcherProvider, currencyFormatterProvider, customerSupportDataSourceProvider, sessionWatcherProvider, clockProvider, dateFormatFactoryProvider, appFeaturesProvider, appMetaInfoProvider, footerVMDelegateProvider, sponsorLogoProvider);
  }

  /**
   * Bypasses the providers entirely and forwards already created dependencies unchanged, which
   * helps when the caller holds concrete instances, for example in a test.
   */
  public static WithdrawalTicketsViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      IProfileController.Watcher profileWatcher, ICurrencyFormatter currencyFormatter,
      ICustomerSupportDataSource customerSupportDataSource,
      ISessionController.Watcher sessionWatcher, IClock clock, IDateFormatFactory dateFormatFactory,
      IAppFeatures appFeatures, IAppMetaInfo appMetaInfo, IFooterVMDelegate footerVMDelegate,
      ISponsorLogoProvider sponsorLogoProvider) {
    // A plain constructor call with no extra logic, so the view model receives exactly the objects
    // passed in.
    return new WithdrawalTicketsViewModel(savedStateHandle, scopesProvider, schedulerProvider, profileWatcher, currencyFormatter, customerSupportDataSource, sessionWatcher, clock, dateFormatFactory, appFeatures, appMetaInfo, footerVMDelegate, sponsorLogoProvider);
  }
}
