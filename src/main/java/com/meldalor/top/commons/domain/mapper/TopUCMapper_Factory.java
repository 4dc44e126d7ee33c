/*
 * Creates TopUCMapper instances, each built with the IAppFeatures value that the stored provider
 * returns when get() is called. newInstance builds a mapper directly from an IAppFeatures value
 * that is already resolved.
 */
package com.meldalor.top.commons.domain.mapper;

import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUCMapper_Factory implements Factory<TopUCMapper> {
  private final Provider<IAppFeatures> appFeatureProvider;

  public TopUCMapper_Factory(Provider<IAppFeatures> appFeatureProvider) {
    this.appFeatureProvider = appFeatureProvider;
  }

  @Override
  public TopUCMapper get() {
    // The provider is read on each call and not stored, so the mapper receives the current value.
    return newInstance(appFeatureProvider.get());
  }

  public static TopUCMapper_Factory create(Provider<IAppFeatures> appFeatureProvider) {
    return new TopUCMapper_Factory(appFeatureProvider);
  }

  public static TopUCMapper newInstance(IAppFeatures appFeature) {
    return new TopUCMapper(appFeature);
  }
}
