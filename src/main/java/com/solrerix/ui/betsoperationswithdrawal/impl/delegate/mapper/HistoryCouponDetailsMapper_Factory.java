/*
 * Dagger factory that builds a HistoryCouponDetailsMapper from a date format factory and a
 * currency formatter. The constructor stores the two providers, create wraps them, and get reads
 * both providers and passes the results to newInstance, which calls the mapper's constructor.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.delegate.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryCouponDetailsMapper_Factory implements Factory<HistoryCouponDetailsMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  public HistoryCouponDetailsMapper_Factory(Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public HistoryCouponDetailsMapper get() {
    // Each call asks both providers again and builds a new mapper, so this factory caches no
    // instance; whether the providers hand back shared objects is up to them.
    return newInstance(dateFormatFactoryProvider.get(), currencyFormatterProvider.get());
  }

  public static HistoryCouponDetailsMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider) {
    return new HistoryCouponDetailsMapper_Factory(dateFormatFactoryProvider, currencyFormatterProvider);
  }

  public static HistoryCouponDetailsMapper newInstance(IDateFormatFactory dateFormatFactory,
      ICurrencyFormatter currencyFormatter) {
    return new HistoryCouponDetailsMapper(dateFormatFactory, currencyFormatter);
  }
}
