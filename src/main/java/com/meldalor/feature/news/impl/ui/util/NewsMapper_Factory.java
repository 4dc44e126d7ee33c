/*
 * Builds NewsMapper instances for Dagger. The constructor stores four providers. Each get() call
 * asks every provider for one value and passes the four results, in a fixed order, to newInstance,
 * which calls the NewsMapper constructor. create is a static shortcut for the constructor, and
 * newInstance serves callers that already hold the dependencies.
 */
package com.meldalor.feature.news.impl.ui.util;

import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;
import com.solrerix.ui.core.common.formatter.IUrlFormatter;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewsMapper_Factory implements Factory<NewsMapper> {
  // Providers are held instead of values, so each get() resolves the dependencies again. How each
  // provider is bound decides whether repeated calls share objects.
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  public NewsMapper_Factory(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IUrlFormatter> urlFormatterProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.urlFormatterProvider = urlFormatterProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
  }

  @Override
  public NewsMapper get() {
    // Nothing is cached here, so two get() calls build two separate NewsMapper objects.
    return newInstance(dateFormatFactoryProvider.get(), appFeaturesProvider.get(), urlFormatterProvider.get(), imageUrlFormatterProvider.get());
  }

  public static NewsMapper_Factory create(
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IUrlFormatter> urlFormatterProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    return new NewsMapper_Factory(dateFormatFactoryProvider, appFeaturesProvider, urlFormatterProvider, imageUrlFormatterProvider);
  }

  public static NewsMapper newInstance(IDateFormatFactory dateFormatFactory,
      IAppFeatures appFeatures, IUrlFormatter urlFormatter,
      IImageUrlFormatter imageUrlFormatter) {
    return new NewsMapper(dateFormatFactory, appFeatures, urlFormatter, imageUrlFormatter);
  }
}
