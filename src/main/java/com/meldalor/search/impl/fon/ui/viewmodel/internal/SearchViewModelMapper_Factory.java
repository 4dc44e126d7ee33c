/*
 * Builds SearchViewModelMapper objects for Dagger from five injected dependencies. The constructor
 * and create() only store the Provider objects and resolve nothing. Each get() call pulls one
 * value from every provider, in constructor order, and passes them to newInstance, which is the
 * only place that calls the mapper's constructor. A change to that constructor's parameter list
 * has to be made in the fields, in both static methods and in get().
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.sportbook.api.logo.IFlagsRepository;
import com.meldalor.core.sportbook.api.logo.ILogoMapper;
import com.meldalor.core.sportbook.impl.fon.quotes.mapper.IQuoteGroupMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelMapper_Factory implements Factory<SearchViewModelMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IFlagsRepository> flagsRepositoryProvider;

  private final Provider<IQuoteGroupMapper> quoteGroupMapperProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ILogoMapper> logoMapperProvider;

  /**
   * Providers are kept unresolved, so a dependency that is slow or failing to build only affects
   * callers of get(), not construction of the factory.
   */
  public SearchViewModelMapper_Factory(Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<IQuoteGroupMapper> quoteGroupMapperProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILogoMapper> logoMapperProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.quoteGroupMapperProvider = quoteGroupMapperProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.logoMapperProvider = logoMapperProvider;
  }

  @Override
  public SearchViewModelMapper get() {
    // Every call returns a new mapper. Each dependency is whatever its provider hands out, so
    // scoped bindings may end up shared between mappers built here.
    return newInstance(dateFormatFactoryProvider.get(), flagsRepositoryProvider.get(), quoteGroupMapperProvider.get(), appFeaturesProvider.get(), logoMapperProvider.get());
  }

  public static SearchViewModelMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<IQuoteGroupMapper> quoteGroupMapperProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILogoMapper> logoMapperProvider) {
    return new SearchViewModelMapper_Factory(dateFormatFactoryProvider, flagsRepositoryProvider, quoteGroupMapperProvider, appFeaturesProvider, logoMapperProvider);
  }

  /**
   * Static path for callers that already hold the five dependencies. The arguments are passed to
   * the constructor unchanged, with no null checks here.
   */
  public static SearchViewModelMapper newInstance(IDateFormatFactory dateFormatFactory,
      IFlagsRepository flagsRepository, IQuoteGroupMapper quoteGroupMapper,
      IAppFeatures appFeatures, ILogoMapper logoMapper) {
    return new SearchViewModelMapper(dateFormatFactory, flagsRepository, quoteGroupMapper, appFeatures, logoMapper);
  }
}
