/*
 * Builds an ICouponHistoryUC on request by resolving eight dependencies through their Providers
 * and passing them, with the CouponHistoryUCModule, to that module's provideCouponHistoryUC. The
 * constructor and create only store the module and providers, so no dependency is resolved until
 * get() runs. IHistoryRepository, ICouponSubscriptionUC and IBetSellUC are the types returned by
 * the HistoryRepositoryModule2 and CouponSellAndSubscriptionUCModule factories. The resulting
 * ICouponHistoryUC is in turn an input of the single-coupon view-model factory.
 */
package com.meldalor.history.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.event.domain.repository.IEventRepository;
import com.meldalor.history.domain.repository.IHistoryRepository;
import com.meldalor.history.domain.usecase.ICouponHistoryUC;
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponHistoryUCModule_ProvideCouponHistoryUCFactory implements Factory<ICouponHistoryUC> {
  /**
   * The module does the actual construction; it is held rather than created here, so the same
   * module instance serves every get() call.
   */
  private final CouponHistoryUCModule module;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IHistoryRepository> historyRepositoryProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  private final Provider<IBetSellUC> betSellUCProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Stores the module and providers without calling any of them, so a provider that cannot yet
   * build its value fails only later, inside get().
   */
  public CouponHistoryUCModule_ProvideCouponHistoryUCFactory(
      CouponHistoryUCModule module,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<IBetSellUC> betSellUCProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.betSellUCProvider = betSellUCProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ICouponHistoryUC get() {
    // Each call resolves every provider anew, in the parameter order of
    // proxyProvideCouponHistoryUC, and calls the module again; nothing is cached here, so whether
    // callers share one instance depends on the providers and the module.
    return proxyProvideCouponHistoryUC(module, eventRepositoryProvider.get(), sessionWatcherProvider.get(), historyRepositoryProvider.get(), couponSubscriptionUCProvider.get(), betSellUCProvider.get(), dateFormatFactoryProvider.get(), currencyFormatterProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the module and providers in the same
   * order.
   */
  public static CouponHistoryUCModule_ProvideCouponHistoryUCFactory create(CouponHistoryUCModule module,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<IBetSellUC> betSellUCProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new CouponHistoryUCModule_ProvideCouponHistoryUCFactory(module, eventRepositoryProvider, sessionWatcherProvider, historyRepositoryProvider, couponSubscriptionUCProvider, betSellUCProvider, dateFormatFactoryProvider, currencyFormatterProvider, schedulersProvider);
  }

  public static ICouponHistoryUC proxyProvideCouponHistoryUC(CouponHistoryUCModule instance,
      IEventRepository eventRepository, ISessionController.Watcher sessionWatcher, IHistoryRepository historyRepository,
      ICouponSubscriptionUC couponSubscriptionUC, IBetSellUC betSellUC,
      DateFormatFactory dateFormatFactory, CurrencyFormatter currencyFormatter,
      ISchedulerProvider schedulers) {
    // Works on values that are already resolved, so it can be called without Providers; a null
    // from provideCouponHistoryUC makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideCouponHistoryUC(eventRepository, sessionWatcher, historyRepository, couponSubscriptionUC, betSellUC, dateFormatFactory, currencyFormatter, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
