/*
 * Builds SportViewModelCommonMapper instances from three providers: app features, a date format
 * factory and a clock. get() resolves all three and passes them to newInstance(), which calls the
 * constructor, so a new mapper comes back on every call.
 */
package com.meldalor.line.impl.fon.ui.internal;

import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportViewModelCommonMapper_Factory implements Factory<SportViewModelCommonMapper> {
  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IClock> clockProvider;

  public SportViewModelCommonMapper_Factory(Provider<IAppFeatures> appFeaturesProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider, Provider<IClock> clockProvider) {
    this.appFeaturesProvider = appFeaturesProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SportViewModelCommonMapper get() {
    // Resolves the providers in the order features, date formats, clock. Each get() call resolves
    // them again, so a provider that makes fresh objects gives each mapper its own.
    return newInstance(appFeaturesProvider.get(), dateFormatFactoryProvider.get(), clockProvider.get());
  }

  public static SportViewModelCommonMapper_Factory create(
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider, Provider<IClock> clockProvider) {
    return new SportViewModelCommonMapper_Factory(appFeaturesProvider, dateFormatFactoryProvider, clockProvider);
  }

  /**
   * Takes already built values, so code outside injection can construct the mapper directly.
   */
  public static SportViewModelCommonMapper newInstance(IAppFeatures appFeatures,
      IDateFormatFactory dateFormatFactory, IClock clock) {
    return new SportViewModelCommonMapper(appFeatures, dateFormatFactory, clock);
  }
}
