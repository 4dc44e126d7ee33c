/*
 * Creates TopRepositoryMapper instances, each built with the IAppFeatures value that the stored
 * provider returns when get() is called. newInstance builds a mapper directly from an IAppFeatures
 * value that is already resolved.
 */
package com.meldalor.top.commons.domain.mapper;

import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopRepositoryMapper_Factory implements Factory<TopRepositoryMapper> {
  private final Provider<IAppFeatures> appFeaturesProvider;

  public TopRepositoryMapper_Factory(Provider<IAppFeatures> appFeaturesProvider) {
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public TopRepositoryMapper get() {
    // The provider is read on each call, so each mapper gets whatever the provider returns at that
    // moment.
    return newInstance(appFeaturesProvider.get());
  }

  public static TopRepositoryMapper_Factory create(Provider<IAppFeatures> appFeaturesProvider) {
    return new TopRepositoryMapper_Factory(appFeaturesProvider);
  }

  public static TopRepositoryMapper newInstance(IAppFeatures appFeatures) {
    return new TopRepositoryMapper(appFeatures);
  }
}
