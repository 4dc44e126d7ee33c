/*
 * Supplies BetHistoryOldToVOMapper instances through Dagger's Factory interface, holding providers
 * for a currency formatter, a date format factory and app features. get resolves all three and
 * forwards them to newInstance, which is the only place here that calls the mapper's constructor.
 */
package com.solrerix.bets.impl.ui.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetHistoryOldToVOMapper_Factory implements Factory<BetHistoryOldToVOMapper> {
  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public BetHistoryOldToVOMapper_Factory(Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Each call resolves the three providers left to right and returns a new mapper, because this
   * factory keeps no instance.
   */
  @Override
  public BetHistoryOldToVOMapper get() {
    return newInstance(currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same three providers.
   */
  public static BetHistoryOldToVOMapper_Factory create(
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new BetHistoryOldToVOMapper_Factory(currencyFormatterProvider, dateFormatFactoryProvider, appFeaturesProvider);
  }

  /**
   * Direct construction path also used by get. The argument order must match the
   * BetHistoryOldToVOMapper constructor.
   */
  public static BetHistoryOldToVOMapper newInstance(ICurrencyFormatter currencyFormatter,
      IDateFormatFactory dateFormatFactory, IAppFeatures appFeatures) {
    return new BetHistoryOldToVOMapper(currencyFormatter, dateFormatFactory, appFeatures);
  }
}
