/*
 * Supplies WorldCupOutcomesAndEventsTableStateMapper objects to Dagger from five providers: date
 * formatting, app features, logos, table quote state and the common sport view-model mapper. The
 * constructor and create() only store the providers and never call them. Each get() resolves all
 * five in field order and passes the results to newInstance, which builds a new mapper every time,
 * so nothing is cached at this level.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.sportbook.api.logo.ILogoMapper;
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper;
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelTableQuoteStateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldCupOutcomesAndEventsTableStateMapper_Factory implements Factory<WorldCupOutcomesAndEventsTableStateMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ILogoMapper> logoMapperProvider;

  private final Provider<ISportViewModelTableQuoteStateMapper> quoteStateMapperProvider;

  private final Provider<ISportViewModelCommonMapper> sportCommonMapperProvider;

  public WorldCupOutcomesAndEventsTableStateMapper_Factory(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILogoMapper> logoMapperProvider,
      Provider<ISportViewModelTableQuoteStateMapper> quoteStateMapperProvider,
      Provider<ISportViewModelCommonMapper> sportCommonMapperProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.logoMapperProvider = logoMapperProvider;
    this.quoteStateMapperProvider = quoteStateMapperProvider;
    this.sportCommonMapperProvider = sportCommonMapperProvider;
  }

  @Override
  public WorldCupOutcomesAndEventsTableStateMapper get() {
    // Every call resolves each provider again and constructs a separate mapper. The argument order
    // must line up with newInstance's parameter list: date formatter, features, logo mapper, quote
    // state mapper, common mapper.
    return newInstance(dateFormatFactoryProvider.get(), appFeaturesProvider.get(), logoMapperProvider.get(), quoteStateMapperProvider.get(), sportCommonMapperProvider.get());
  }

  /**
   * Same as the public constructor; the providers stay unresolved until get() runs.
   */
  public static WorldCupOutcomesAndEventsTableStateMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILogoMapper> logoMapperProvider,
      Provider<ISportViewModelTableQuoteStateMapper> quoteStateMapperProvider,
      Provider<ISportViewModelCommonMapper> sportCommonMapperProvider) {
    return new WorldCupOutcomesAndEventsTableStateMapper_Factory(dateFormatFactoryProvider, appFeaturesProvider, logoMapperProvider, quoteStateMapperProvider, sportCommonMapperProvider);
  }

  /**
   * Builds the mapper directly from collaborators that are already resolved, with no providers
   * involved; get() delegates here after resolving its five providers.
   */
  public static WorldCupOutcomesAndEventsTableStateMapper newInstance(
      IDateFormatFactory dateFormatFactory, IAppFeatures appFeatures, ILogoMapper logoMapper,
      ISportViewModelTableQuoteStateMapper quoteStateMapper,
      ISportViewModelCommonMapper sportCommonMapper) {
    return new WorldCupOutcomesAndEventsTableStateMapper(dateFormatFactory, appFeatures, logoMapper, quoteStateMapper, sportCommonMapper);
  }
}
