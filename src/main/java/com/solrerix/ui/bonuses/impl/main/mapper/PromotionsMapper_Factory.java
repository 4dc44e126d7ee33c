/*
 * Builds PromotionsMapper instances for Dagger from an IJSONConverter provider and an
 * IFooterStateToFooterVOMapper provider. get() pulls one value from each provider, converter
 * first, and passes both to newInstance. newInstance can also be called directly, for example in
 * tests, to build a mapper from ready-made dependencies without any providers.
 */
package com.solrerix.ui.bonuses.impl.main.mapper;

import com.solrerix.ui.footer.api.IFooterStateToFooterVOMapper;
import com.meldalor.core.commons.converter.IJSONConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsMapper_Factory implements Factory<PromotionsMapper> {
  private final Provider<IJSONConverter> jsonConverterProvider;

  private final Provider<IFooterStateToFooterVOMapper> footerVOMapperProvider;

  public PromotionsMapper_Factory(Provider<IJSONConverter> jsonConverterProvider,
      Provider<IFooterStateToFooterVOMapper> footerVOMapperProvider) {
    this.jsonConverterProvider = jsonConverterProvider;
    this.footerVOMapperProvider = footerVOMapperProvider;
  }

  @Override
  public PromotionsMapper get() {
    // Providers are read on each get(), not in the constructor, so building this factory does not
    // force its dependencies to be created early.
    return newInstance(jsonConverterProvider.get(), footerVOMapperProvider.get());
  }

  public static PromotionsMapper_Factory create(Provider<IJSONConverter> jsonConverterProvider,
      Provider<IFooterStateToFooterVOMapper> footerVOMapperProvider) {
    return new PromotionsMapper_Factory(jsonConverterProvider, footerVOMapperProvider);
  }

  /**
   * Parameter order mirrors the PromotionsMapper constructor: converter first, then footer mapper.
   */
  public static PromotionsMapper newInstance(IJSONConverter jsonConverter,
      IFooterStateToFooterVOMapper footerVOMapper) {
    return new PromotionsMapper(jsonConverter, footerVOMapper);
  }
}
