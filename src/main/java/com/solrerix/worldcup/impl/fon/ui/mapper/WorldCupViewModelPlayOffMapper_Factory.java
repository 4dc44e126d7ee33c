/*
 * Supplies WorldCupViewModelPlayOffMapper objects to Dagger from three providers: date formatting,
 * logos and a clock. The constructor and create() store the providers without calling them. Each
 * get() resolves all three and passes them to newInstance, so every call yields a separate mapper.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.sportbook.api.logo.ILogoMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldCupViewModelPlayOffMapper_Factory implements Factory<WorldCupViewModelPlayOffMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ILogoMapper> logoMapperProvider;

  private final Provider<IClock> clockProvider;

  public WorldCupViewModelPlayOffMapper_Factory(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ILogoMapper> logoMapperProvider, Provider<IClock> clockProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.logoMapperProvider = logoMapperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public WorldCupViewModelPlayOffMapper get() {
    // The clock is fetched anew on each get(), so each mapper holds whatever IClock the binding
    // returns at that moment.
    return newInstance(dateFormatFactoryProvider.get(), logoMapperProvider.get(), clockProvider.get());
  }

  public static WorldCupViewModelPlayOffMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ILogoMapper> logoMapperProvider, Provider<IClock> clockProvider) {
    return new WorldCupViewModelPlayOffMapper_Factory(dateFormatFactoryProvider, logoMapperProvider, clockProvider);
  }

  /**
   * Used by get() and by any caller that already holds the three collaborators. The parameter
   * order is date formatter, logo mapper, clock.
   */
  public static WorldCupViewModelPlayOffMapper newInstance(IDateFormatFactory dateFormatFactory,
      ILogoMapper logoMapper, IClock clock) {
    return new WorldCupViewModelPlayOffMapper(dateFormatFactory, logoMapper, clock);
  }
}
