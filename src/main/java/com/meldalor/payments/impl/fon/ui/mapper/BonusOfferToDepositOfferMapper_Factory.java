/*
 * Creates BonusOfferToDepositOfferMapper instances for Dagger, holding one Provider for each of
 * the mapper's four constructor arguments. get() asks every provider for a value at the time of
 * the call and hands them to newInstance. Unless a provider caches its value, each get() builds a
 * new mapper with fresh dependencies. create wraps providers, while newInstance takes values that
 * are already resolved.
 */
package com.meldalor.payments.impl.fon.ui.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusOfferToDepositOfferMapper_Factory implements Factory<BonusOfferToDepositOfferMapper> {
  /**
   * The providers are stored in the same order as the mapper's constructor parameters, and get()
   * passes them on in that order.
   */
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IClock> clockProvider;

  public BonusOfferToDepositOfferMapper_Factory(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IClock> clockProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public BonusOfferToDepositOfferMapper get() {
    // The providers are asked in turn for date format factory, currency formatter, app features
    // and clock; any of them may build its object during this call.
    return newInstance(dateFormatFactoryProvider.get(), currencyFormatterProvider.get(), appFeaturesProvider.get(), clockProvider.get());
  }

  public static BonusOfferToDepositOfferMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IClock> clockProvider) {
    // Static form of the constructor, with the same four providers in the same order.
    return new BonusOfferToDepositOfferMapper_Factory(dateFormatFactoryProvider, currencyFormatterProvider, appFeaturesProvider, clockProvider);
  }

  public static BonusOfferToDepositOfferMapper newInstance(IDateFormatFactory dateFormatFactory,
      ICurrencyFormatter currencyFormatter, IAppFeatures appFeatures, IClock clock) {
    // Builds the mapper directly from ready values and skips the providers entirely.
    return new BonusOfferToDepositOfferMapper(dateFormatFactory, currencyFormatter, appFeatures, clock);
  }
}
