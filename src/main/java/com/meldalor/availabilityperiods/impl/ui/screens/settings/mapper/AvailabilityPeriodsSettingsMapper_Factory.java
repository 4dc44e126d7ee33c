/*
 * Builds AvailabilityPeriodsSettingsMapper instances from two providers: a minutes-to-time
 * formatter and an ordered week days factory, the same two types the main screen's mapper also
 * takes. get() resolves both providers on each call and hands the results to newInstance(), which
 * calls the constructor. create() only wraps the providers.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings.mapper;

import com.meldalor.availabilityperiods.impl.ui.common.MinutesToTimeFormatter;
import com.meldalor.availabilityperiods.impl.ui.common.OrderedWeekDaysFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityPeriodsSettingsMapper_Factory implements Factory<AvailabilityPeriodsSettingsMapper> {
  private final Provider<MinutesToTimeFormatter> minutesToTimeFormatterProvider;

  private final Provider<OrderedWeekDaysFactory> orderedWeekDaysFactoryProvider;

  public AvailabilityPeriodsSettingsMapper_Factory(
      Provider<MinutesToTimeFormatter> minutesToTimeFormatterProvider,
      Provider<OrderedWeekDaysFactory> orderedWeekDaysFactoryProvider) {
    this.minutesToTimeFormatterProvider = minutesToTimeFormatterProvider;
    this.orderedWeekDaysFactoryProvider = orderedWeekDaysFactoryProvider;
  }

  @Override
  public AvailabilityPeriodsSettingsMapper get() {
    return newInstance(minutesToTimeFormatterProvider.get(), orderedWeekDaysFactoryProvider.get());
  }

  public static AvailabilityPeriodsSettingsMapper_Factory create(
      Provider<MinutesToTimeFormatter> minutesToTimeFormatterProvider,
      Provider<OrderedWeekDaysFactory> orderedWeekDaysFactoryProvider) {
    return new AvailabilityPeriodsSettingsMapper_Factory(minutesToTimeFormatterProvider, orderedWeekDaysFactoryProvider);
  }

  /**
   * Unlike the main mapper, this constructor takes the formatter before the ordered week days
   * factory. Because the types differ, swapping them fails at compile time, not at run time.
   */
  public static AvailabilityPeriodsSettingsMapper newInstance(
      MinutesToTimeFormatter minutesToTimeFormatter,
      OrderedWeekDaysFactory orderedWeekDaysFactory) {
    return new AvailabilityPeriodsSettingsMapper(minutesToTimeFormatter, orderedWeekDaysFactory);
  }
}
