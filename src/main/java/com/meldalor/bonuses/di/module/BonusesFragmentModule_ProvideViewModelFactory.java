/*
 * Builds the bonuses view model for Dagger by taking one instance from each of ten providers and
 * passing them, in a fixed order, to the module's provideViewModel. Construction only stores the
 * module and the providers, and nothing is resolved until get() runs. Each get() asks every
 * provider again and calls the module once. The static create method wires a factory from
 * providers. proxyProvideViewModel takes dependencies that are already resolved and bypasses the
 * providers. Both paths reject a null view model.
 */
package com.meldalor.bonuses.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.bonuses.domain.repository.IBonusesRepository;
import com.meldalor.bonuses.ui.view.BonusesFragment;
import com.meldalor.bonuses.ui.viewmodel.IBonusesViewModel;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.history.domain.repository.IHistoryRepository;
import com.meldalor.history.domain.usecase.ICouponHistoryUC;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BonusesFragmentModule_ProvideViewModelFactory implements Factory<IBonusesViewModel> {
  private final BonusesFragmentModule module;

  /**
   * Supplies the hosting fragment, which is passed first to provideViewModel; its value is fetched
   * on every get() call rather than held here.
   */
  private final Provider<BonusesFragment> containerFragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  private final Provider<IHistoryRepository> historyRepositoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<ICouponHistoryUC> couponHistoryUCProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * References are stored without checks, so a null provider only surfaces as a
   * NullPointerException when get() calls it.
   */
  public BonusesFragmentModule_ProvideViewModelFactory(BonusesFragmentModule module,
      Provider<BonusesFragment> containerFragmentProvider, Provider<FonProvider> fonProvider,
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IBetController> betControllerProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.containerFragmentProvider = containerFragmentProvider;
    this.fonProvider = fonProvider;
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.betControllerProvider = betControllerProvider;
    this.couponHistoryUCProvider = couponHistoryUCProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IBonusesViewModel get() {
    // Every provider's get() runs here, left to right in provideViewModel's parameter order,
    // before the module is invoked. Whether a provider hands back a shared or a new instance
    // depends on that provider, not on this factory. A null view model raises NullPointerException
    // with the quoted message.
    return Preconditions.checkNotNull(module.provideViewModel(containerFragmentProvider.get(), fonProvider.get(), bonusesRepositoryProvider.get(), historyRepositoryProvider.get(), currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), betControllerProvider.get(), couponHistoryUCProvider.get(), scopesProvider.get(), schedulersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wires a factory without resolving anything; the dependencies are pulled only when get() is
   * later called.
   */
  public static BonusesFragmentModule_ProvideViewModelFactory create(BonusesFragmentModule module,
      Provider<BonusesFragment> containerFragmentProvider, Provider<FonProvider> fonProvider,
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IBetController> betControllerProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new BonusesFragmentModule_ProvideViewModelFactory(module, containerFragmentProvider, fonProvider, bonusesRepositoryProvider, historyRepositoryProvider, currencyFormatterProvider, dateFormatFactoryProvider, betControllerProvider, couponHistoryUCProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Used when all ten dependencies are already in hand. It calls the module directly with them and
   * applies the same null check as get().
   */
  public static IBonusesViewModel proxyProvideViewModel(BonusesFragmentModule instance,
      BonusesFragment containerFragment, FonProvider fonProvider,
      IBonusesRepository bonusesRepository, IHistoryRepository historyRepository,
      CurrencyFormatter currencyFormatter, DateFormatFactory dateFormatFactory,
      IBetController betController, ICouponHistoryUC historyUC, IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(containerFragment, fonProvider, bonusesRepository, historyRepository, currencyFormatter, dateFormatFactory, betController, historyUC, scopesProvider, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
