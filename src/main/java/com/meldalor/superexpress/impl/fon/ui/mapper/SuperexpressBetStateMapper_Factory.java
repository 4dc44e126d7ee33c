/*
 * Supplies SuperexpressBetStateMapper instances to Dagger from a currency formatter provider and
 * an app features provider. get() resolves both providers at call time and passes them to
 * newInstance, which calls the mapper constructor. create() wraps a pair of providers in a new
 * factory.
 */
package com.meldalor.superexpress.impl.fon.ui.mapper;

import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperexpressBetStateMapper_Factory implements Factory<SuperexpressBetStateMapper> {
  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public SuperexpressBetStateMapper_Factory(
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public SuperexpressBetStateMapper get() {
    // Each call builds a new mapper, and the formatter is resolved before the features.
    return newInstance(currencyFormatterProvider.get(), appFeaturesProvider.get());
  }

  public static SuperexpressBetStateMapper_Factory create(
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new SuperexpressBetStateMapper_Factory(currencyFormatterProvider, appFeaturesProvider);
  }

  public static SuperexpressBetStateMapper newInstance(ICurrencyFormatter currencyFormatter,
      IAppFeatures appFeatures) {
    // A plain constructor call in formatter-then-features order, usable without providers.
    return new SuperexpressBetStateMapper(currencyFormatter, appFeatures);
  }
}
