/*
 * Supplies BetDetailsToVOMapper instances through Dagger's Factory interface, holding providers
 * for a currency formatter, a date format factory and app features. get resolves all three and
 * forwards them to newInstance, which constructs the mapper.
 */
package com.solrerix.bets.impl.ui.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetDetailsToVOMapper_Factory implements Factory<BetDetailsToVOMapper> {
  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public BetDetailsToVOMapper_Factory(Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Each call resolves the three providers in field order and returns a new mapper, because
   * nothing is cached in this factory.
   */
  @Override
  public BetDetailsToVOMapper get() {
    return newInstance(currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same three providers.
   */
  public static BetDetailsToVOMapper_Factory create(
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new BetDetailsToVOMapper_Factory(currencyFormatterProvider, dateFormatFactoryProvider, appFeaturesProvider);
  }

  /**
   * Direct construction path shared by get. The argument order must match the BetDetailsToVOMapper
   * constructor.
   */
  public static BetDetailsToVOMapper newInstance(ICurrencyFormatter currencyFormatter,
      IDateFormatFactory dateFormatFactory, IAppFeatures appFeatures) {
    return new BetDetailsToVOMapper(currencyFormatter, dateFormatFactory, appFeatures);
  }
}
