/*
 * Builds WithdrawalTicketViewModel instances for Dagger's dependency graph from twelve injected
 * Provider objects. The constructor and the static create method only store the providers, and
 * nothing is resolved until get() runs. Each get() call asks every provider for a value in one
 * fixed order and hands the results to newInstance, which calls the view model's constructor, so
 * every call yields a separate view model. The providers are the only state, and they are never
 * reassigned after construction.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.withdrawaltickets.impl.fon.domain.IWithdrawalTicketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalTicketViewModel_Factory implements Factory<WithdrawalTicketViewModel> {
  /**
   * The provider fields are final and set once. Whether a provider returns a shared or a fresh
   * object on each get() depends on how its binding is scoped, not on this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IWithdrawalTicketsRepository> withdrawalTicketsRepositoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  /**
   * Stores the providers without calling them, so building the factory never creates any
   * dependency. No null check is made here, so a null provider only fails later, when get()
   * dereferences it.
   */
  public WithdrawalTicketViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<Application> applicationProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IWithdrawalTicketsRepository> withdrawalTicketsRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.applicationProvider = applicationProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.withdrawalTicketsRepositoryProvider = withdrawalTicketsRepositoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public WithdrawalTicketViewModel get() {
    // Resolves all twelve providers left to right in the constructor's parameter order and passes
    // them by position. Adding or reordering a view model constructor parameter therefore means
    // changing this call, create, newInstance and the field list together.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), sessionWatcherProvider.get(), applicationProvider.get(), currencyFormatterProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), profileWatcherProvider.get(), dateFormatFactoryProvider.get(), withdrawalTicketsRepositoryProvider.get(), appMetaInfoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory on each call rather
   * than a shared one, since each factory carries its own providers.
   */
  public static WithdrawalTicketViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<Application> applicationProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IWithdrawalTicketsRepository> withdrawalTicketsRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new WithdrawalTicketViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, sessionWatcherProvider, applicationProvider, currencyFormatterProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, profileWatcherProvider, dateFormatFactoryProvider, withdrawalTicketsRepositoryProvider, appMetaInfoProvider);
  }

  /**
   * Builds a view model directly from ready instances and skips the providers, so callers or tests
   * can supply values without wrapping them in Provider. The arguments are forwarded unchanged.
   */
  public static WithdrawalTicketViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      ISessionController.Watcher sessionWatcher, Application application,
      ICurrencyFormatter currencyFormatter, ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider,
      IProfileController.Watcher profileWatcher, IDateFormatFactory dateFormatFactory,
      IWithdrawalTicketsRepository withdrawalTicketsRepository, IAppMetaInfo appMetaInfo) {
    // The argument order here must stay aligned with the view model constructor, because every
    // value is passed by position.
    return new WithdrawalTicketViewModel(savedStateHandle, scopesProvider, schedulersProvider, sessionWatcher, application, currencyFormatter, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, profileWatcher, dateFormatFactory, withdrawalTicketsRepository, appMetaInfo);
  }
}
