/*
 * Supplies SuperexpressMapper instances to Dagger from providers of a date format factory, a
 * clock, a currency formatter and app features. The factory only holds the four providers. get()
 * resolves them in that order at call time and passes the results to newInstance, which invokes
 * the mapper constructor positionally. create() builds a factory from the same four providers.
 */
package com.meldalor.superexpress.impl.fon.ui.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperexpressMapper_Factory implements Factory<SuperexpressMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  /**
   * The clock is resolved on every get() rather than captured once, so each mapper receives
   * whatever the clock binding supplies at that moment.
   */
  private final Provider<IClock> clockProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public SuperexpressMapper_Factory(Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IClock> clockProvider, Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.clockProvider = clockProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public SuperexpressMapper get() {
    return newInstance(dateFormatFactoryProvider.get(), clockProvider.get(), currencyFormatterProvider.get(), appFeaturesProvider.get());
  }

  public static SuperexpressMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider, Provider<IClock> clockProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new SuperexpressMapper_Factory(dateFormatFactoryProvider, clockProvider, currencyFormatterProvider, appFeaturesProvider);
  }

  public static SuperexpressMapper newInstance(IDateFormatFactory dateFormatFactory, IClock clock,
      ICurrencyFormatter currencyFormatter, IAppFeatures appFeatures) {
    // Parameter order must follow the mapper constructor, since the values are passed positionally
    // and without checks.
    return new SuperexpressMapper(dateFormatFactory, clock, currencyFormatter, appFeatures);
  }
}
