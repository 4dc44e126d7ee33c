/*
 * Builds AvailabilityPeriodsMapper instances for Dagger. It takes one dependency from each of
 * three stored providers and passes them to the mapper's constructor. get() asks the providers
 * again on every call, so whether callers share a mapper depends on how the supplied providers are
 * scoped. create() only wraps the providers. newInstance() skips providers entirely for callers
 * that already hold the dependencies.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main.mapper;

import com.meldalor.availabilityperiods.impl.ui.common.MinutesToTimeFormatter;
import com.meldalor.availabilityperiods.impl.ui.common.OrderedWeekDaysFactory;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityPeriodsMapper_Factory implements Factory<AvailabilityPeriodsMapper> {
  /**
   * Providers are stored instead of resolved values, so nothing is built until get() runs, and
   * each get() asks every provider again.
   */
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<OrderedWeekDaysFactory> orderedWeekDaysFactoryProvider;

  private final Provider<MinutesToTimeFormatter> minutesToTimeFormatterProvider;

  public AvailabilityPeriodsMapper_Factory(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<OrderedWeekDaysFactory> orderedWeekDaysFactoryProvider,
      Provider<MinutesToTimeFormatter> minutesToTimeFormatterProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.orderedWeekDaysFactoryProvider = orderedWeekDaysFactoryProvider;
    this.minutesToTimeFormatterProvider = minutesToTimeFormatterProvider;
  }

  @Override
  public AvailabilityPeriodsMapper get() {
    // Each call builds a new mapper. The three providers are called left to right, in the order
    // the constructor takes them: date format factory, ordered week days factory, then minutes
    // formatter.
    return newInstance(dateFormatFactoryProvider.get(), orderedWeekDaysFactoryProvider.get(), minutesToTimeFormatterProvider.get());
  }

  public static AvailabilityPeriodsMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<OrderedWeekDaysFactory> orderedWeekDaysFactoryProvider,
      Provider<MinutesToTimeFormatter> minutesToTimeFormatterProvider) {
    return new AvailabilityPeriodsMapper_Factory(dateFormatFactoryProvider, orderedWeekDaysFactoryProvider, minutesToTimeFormatterProvider);
  }

  public static AvailabilityPeriodsMapper newInstance(IDateFormatFactory dateFormatFactory,
      OrderedWeekDaysFactory orderedWeekDaysFactory, MinutesToTimeFormatter minutesToTimeFormatter) {
    return new AvailabilityPeriodsMapper(dateFormatFactory, orderedWeekDaysFactory, minutesToTimeFormatter);
  }
}
