/*
 * Supplies QuoteGroupMapper instances to Dagger from two providers, one for the date format
 * factory and one for the app features. create wraps the providers in a factory. Each get() call
 * reads both providers, date format factory first, and passes the values to newInstance.
 * newInstance calls the mapper constructor directly, and nothing is cached here, so every get()
 * builds a new mapper.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.mapper;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteGroupMapper_Factory implements Factory<QuoteGroupMapper> {
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public QuoteGroupMapper_Factory(Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public QuoteGroupMapper get() {
    return newInstance(dateFormatFactoryProvider.get(), appFeaturesProvider.get());
  }

  public static QuoteGroupMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new QuoteGroupMapper_Factory(dateFormatFactoryProvider, appFeaturesProvider);
  }

  /**
   * Callers that already hold both dependencies can build a mapper here without going through
   * providers.
   */
  public static QuoteGroupMapper newInstance(IDateFormatFactory dateFormatFactory,
      IAppFeatures appFeatures) {
    return new QuoteGroupMapper(dateFormatFactory, appFeatures);
  }
}
