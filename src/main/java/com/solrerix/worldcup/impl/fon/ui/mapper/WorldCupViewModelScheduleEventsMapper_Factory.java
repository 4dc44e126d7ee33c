/*
 * Supplies WorldCupViewModelScheduleEventsMapper objects to Dagger from four providers: date
 * formatting, app features, table quote state and the common sport view-model mapper. It has the
 * same shape as the outcomes-and-events table factory in this package, minus the logo mapper. The
 * constructor and create() only store the providers. Each get() resolves them in field order and
 * delegates to newInstance, which returns a new mapper per call.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper;
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelTableQuoteStateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldCupViewModelScheduleEventsMapper_Factory implements Factory<WorldCupViewModelScheduleEventsMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ISportViewModelTableQuoteStateMapper> quoteStateMapperProvider;

  private final Provider<ISportViewModelCommonMapper> sportCommonMapperProvider;

  public WorldCupViewModelScheduleEventsMapper_Factory(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISportViewModelTableQuoteStateMapper> quoteStateMapperProvider,
      Provider<ISportViewModelCommonMapper> sportCommonMapperProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.quoteStateMapperProvider = quoteStateMapperProvider;
    this.sportCommonMapperProvider = sportCommonMapperProvider;
  }

  @Override
  public WorldCupViewModelScheduleEventsMapper get() {
    // Nothing is cached here: two get() calls give two mappers, each holding what the providers
    // returned at that time.
    return newInstance(dateFormatFactoryProvider.get(), appFeaturesProvider.get(), quoteStateMapperProvider.get(), sportCommonMapperProvider.get());
  }

  /**
   * Equivalent to the public constructor; use it where the provider instances are known but should
   * not be resolved yet.
   */
  public static WorldCupViewModelScheduleEventsMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ISportViewModelTableQuoteStateMapper> quoteStateMapperProvider,
      Provider<ISportViewModelCommonMapper> sportCommonMapperProvider) {
    return new WorldCupViewModelScheduleEventsMapper_Factory(dateFormatFactoryProvider, appFeaturesProvider, quoteStateMapperProvider, sportCommonMapperProvider);
  }

  /**
   * Parameters run dateFormatFactory, appFeatures, quoteStateMapper, sportCommonMapper; get() must
   * pass its resolved values in exactly this order.
   */
  public static WorldCupViewModelScheduleEventsMapper newInstance(
      IDateFormatFactory dateFormatFactory, IAppFeatures appFeatures,
      ISportViewModelTableQuoteStateMapper quoteStateMapper,
      ISportViewModelCommonMapper sportCommonMapper) {
    return new WorldCupViewModelScheduleEventsMapper(dateFormatFactory, appFeatures, quoteStateMapper, sportCommonMapper);
  }
}
