/*
 * Supplies CouponHistoryUC instances, which need thirteen dependencies. These include the session
 * watcher, history, full-line, event and content repositories, event and coupon subscription use
 * cases, the bet-sell use case, date and currency formatters, a scheduler source, app features and
 * app meta info. The factory stores one provider per dependency. On each get() it resolves all of
 * them and passes the results in constructor order to newInstance, which calls the CouponHistoryUC
 * constructor. Nothing is cached.
 */
package com.meldalor.history.commons.domain.usecase;

import com.meldalor.betting.api.domain.usecase.IBetSellUC;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.fullline.IFullLineRepository;
import com.meldalor.event.api.domain.repository.IEventRepositoryRx;
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC;
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponHistoryUC_Factory implements Factory<CouponHistoryUC> {
  /**
   * All thirteen fields are final and are set only in the constructor. Each has a distinct generic
   * type, so the compiler rejects any mix-up between them.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IHistoryRepositoryRx> historyRepositoryProvider;

  private final Provider<IFullLineRepository> fullLineRepositoryProvider;

  private final Provider<IEventRepositoryRx> eventRepositoryProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  private final Provider<IBetSellUC> betSellUCProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  /**
   * The field is named schedulersProvider, like the newInstance parameter. Here, though, it is a
   * Provider wrapping an ISchedulerProvider, while in newInstance the same name refers to the
   * unwrapped ISchedulerProvider.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public CouponHistoryUC_Factory(Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<IFullLineRepository> fullLineRepositoryProvider,
      Provider<IEventRepositoryRx> eventRepositoryProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      Provider<IBetSellUC> betSellUCProvider, Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    // The providers are stored exactly as passed, in parameter order, with no null checks.
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.fullLineRepositoryProvider = fullLineRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
    this.betSellUCProvider = betSellUCProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.schedulersProvider = schedulersProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public CouponHistoryUC get() {
    // Every one of the thirteen providers is called on every get(), even if the use case later
    // uses only some of them. The argument order matches newInstance, and since the parameter
    // types all differ, a reordering would not compile.
    return newInstance(sessionWatcherProvider.get(), historyRepositoryProvider.get(), fullLineRepositoryProvider.get(), eventRepositoryProvider.get(), eventSubscriptionUCProvider.get(), couponSubscriptionUCProvider.get(), betSellUCProvider.get(), dateFormatFactoryProvider.get(), currencyFormatterProvider.get(), schedulersProvider.get(), appFeaturesProvider.get(), contentRepositoryProvider.get(), appMetaInfoProvider.get());
  }

  /**
   * Static factory method that mirrors the constructor's thirteen provider arguments, in the same
   * order. It only wraps them.
   */
  public static CouponHistoryUC_Factory create(
      javax.inject.Provider<ISessionController.Watcher> sessionWatcherProvider,
      javax.inject.Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      javax.inject.Provider<IFullLineRepository> fullLineRepositoryProvider,
      javax.inject.Provider<IEventRepositoryRx> eventRepositoryProvider,
      javax.inject.Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      javax.inject.Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider,
      javax.inject.Provider<IBetSellUC> betSellUCProvider,
      javax.inject.Provider<IDateFormatFactory> dateFormatFactoryProvider,
      javax.inject.Provider<ICurrencyFormatter> currencyFormatterProvider,
      javax.inject.Provider<ISchedulerProvider> schedulersProvider,
      javax.inject.Provider<IAppFeatures> appFeaturesProvider,
      javax.inject.Provider<IContentRepositoryRx> contentRepositoryProvider,
      javax.inject.Provider<IAppMetaInfo> appMetaInfoProvider) {
    // Delegates straight to the constructor. Validation, if any, happens only when get() resolves
    // the providers.
    return new CouponHistoryUC_Factory(sessionWatcherProvider, historyRepositoryProvider, fullLineRepositoryProvider, eventRepositoryProvider, eventSubscriptionUCProvider, couponSubscriptionUCProvider, betSellUCProvider, dateFormatFactoryProvider, currencyFormatterProvider, schedulersProvider, appFeaturesProvider, contentRepositoryProvider, appMetaInfoProvider);
  }

  /**
   * Builds CouponHistoryUC from resolved dependencies. The schedulersProvider parameter here is
   * the ISchedulerProvider itself, not a javax.inject.Provider.
   */
  public static CouponHistoryUC newInstance(ISessionController.Watcher sessionWatcher,
      IHistoryRepositoryRx historyRepository, IFullLineRepository fullLineRepository,
      IEventRepositoryRx eventRepository, IEventSubscriptionUC eventSubscriptionUC,
      ICouponSubscriptionUC couponSubscriptionUC, IBetSellUC betSellUC,
      IDateFormatFactory dateFormatFactory, ICurrencyFormatter currencyFormatter,
      ISchedulerProvider schedulersProvider, IAppFeatures appFeatures,
      IContentRepositoryRx contentRepository, IAppMetaInfo appMetaInfo) {
    // Arguments are forwarded one to one, in the same order as the parameters.
    return new CouponHistoryUC(sessionWatcher, historyRepository, fullLineRepository, eventRepository, eventSubscriptionUC, couponSubscriptionUC, betSellUC, dateFormatFactory, currencyFormatter, schedulersProvider, appFeatures, contentRepository, appMetaInfo);
  }
}
