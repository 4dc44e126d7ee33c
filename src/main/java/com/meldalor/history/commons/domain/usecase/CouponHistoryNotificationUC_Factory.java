/*
 * Supplies CouponHistoryNotificationUC instances. It holds providers for app features, the history
 * repository, the in-app messaging popups use case and a currency formatter. Each get() resolves
 * all four and forwards them, in constructor order, to newInstance and from there to the use-case
 * constructor. No instance is kept, so sharing depends entirely on the supplied providers.
 */
package com.meldalor.history.commons.domain.usecase;

import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponHistoryNotificationUC_Factory implements Factory<CouponHistoryNotificationUC> {
  /**
   * Final fields, set only by the constructor. A factory instance is therefore bound for its whole
   * life to the providers it was built with.
   */
  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IHistoryRepositoryRx> historyRepositoryProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  public CouponHistoryNotificationUC_Factory(Provider<IAppFeatures> appFeaturesProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider) {
    // The providers are stored as given, without checks. A null one only fails later, at the first
    // get().
    this.appFeaturesProvider = appFeaturesProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public CouponHistoryNotificationUC get() {
    // Resolution order is features, repository, popups use case, then formatter. Each call creates
    // a fresh CouponHistoryNotificationUC.
    return newInstance(appFeaturesProvider.get(), historyRepositoryProvider.get(), inAppMessagingPopupsUCProvider.get(), currencyFormatterProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order.
   */
  public static CouponHistoryNotificationUC_Factory create(
      javax.inject.Provider<IAppFeatures> appFeaturesProvider,
      javax.inject.Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      javax.inject.Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      javax.inject.Provider<ICurrencyFormatter> currencyFormatterProvider) {
    return new CouponHistoryNotificationUC_Factory(appFeaturesProvider, historyRepositoryProvider, inAppMessagingPopupsUCProvider, currencyFormatterProvider);
  }

  /**
   * Creates the use case from already-resolved dependencies. The repository is typed as the
   * IHistoryRepositoryRx interface, so any implementation can be passed in.
   */
  public static CouponHistoryNotificationUC newInstance(IAppFeatures appFeatures,
      IHistoryRepositoryRx historyRepository, IInAppMessagingPopupsUC inAppMessagingPopupsUC,
      ICurrencyFormatter currencyFormatter) {
    return new CouponHistoryNotificationUC(appFeatures, historyRepository, inAppMessagingPopupsUC, currencyFormatter);
  }
}
