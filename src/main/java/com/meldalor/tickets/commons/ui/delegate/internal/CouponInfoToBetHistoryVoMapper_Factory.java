/*
 * Builds CouponInfoToBetHistoryVoMapper objects for a Dagger graph from three dependencies:
 * feature flags, a date-format factory and a currency formatter. The factory keeps one Provider
 * per dependency. Each get() call reads all three providers and passes the values to newInstance,
 * which returns a new mapper every time. Any caching or scoping is up to the providers, not this
 * class.
 */
package com.meldalor.tickets.commons.ui.delegate.internal;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponInfoToBetHistoryVoMapper_Factory implements Factory<CouponInfoToBetHistoryVoMapper> {
  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  public CouponInfoToBetHistoryVoMapper_Factory(Provider<IAppFeatures> appFeaturesProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider) {
    this.appFeaturesProvider = appFeaturesProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public CouponInfoToBetHistoryVoMapper get() {
    // The providers are read on every call, not once at construction, so an unscoped binding gives
    // each mapper its own dependency objects.
    return newInstance(appFeaturesProvider.get(), dateFormatFactoryProvider.get(), currencyFormatterProvider.get());
  }

  public static CouponInfoToBetHistoryVoMapper_Factory create(
      Provider<IAppFeatures> appFeaturesProvider, Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider) {
    return new CouponInfoToBetHistoryVoMapper_Factory(appFeaturesProvider, dateFormatFactoryProvider, currencyFormatterProvider);
  }

  /**
   * Static path for callers that already hold the three values; the arguments go to the mapper's
   * constructor in the same order.
   */
  public static CouponInfoToBetHistoryVoMapper newInstance(IAppFeatures appFeatures,
      IDateFormatFactory dateFormatFactory, ICurrencyFormatter currencyFormatter) {
    return new CouponInfoToBetHistoryVoMapper(appFeatures, dateFormatFactory, currencyFormatter);
  }
}
