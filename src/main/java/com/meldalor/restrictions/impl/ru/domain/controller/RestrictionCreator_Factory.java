/*
 * Builds RestrictionCreator objects from a remote planned message extractor, an Rx content
 * repository and the app feature set. get() resolves the three providers in constructor order and
 * passes the values to newInstance. newInstance constructs a new RestrictionCreator each time.
 */
package com.meldalor.restrictions.impl.ru.domain.controller;

import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.restrictions.impl.ru.domain.internal.IRemotePlannedMessageExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictionCreator_Factory implements Factory<RestrictionCreator> {
  private final Provider<IRemotePlannedMessageExtractor> remotePlannedMessageExtractorProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public RestrictionCreator_Factory(
      Provider<IRemotePlannedMessageExtractor> remotePlannedMessageExtractorProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.remotePlannedMessageExtractorProvider = remotePlannedMessageExtractorProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public RestrictionCreator get() {
    // The argument order is extractor, content repository, app features. If the RestrictionCreator
    // constructor signature changes, this order must follow it, along with the fields, the
    // constructor and create() here.
    return newInstance(remotePlannedMessageExtractorProvider.get(), contentRepositoryProvider.get(), appFeaturesProvider.get());
  }

  public static RestrictionCreator_Factory create(
      Provider<IRemotePlannedMessageExtractor> remotePlannedMessageExtractorProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new RestrictionCreator_Factory(remotePlannedMessageExtractorProvider, contentRepositoryProvider, appFeaturesProvider);
  }

  /**
   * Usable without Dagger, for example to build a creator from test doubles.
   */
  public static RestrictionCreator newInstance(
      IRemotePlannedMessageExtractor remotePlannedMessageExtractor,
      IContentRepositoryRx contentRepository, IAppFeatures appFeatures) {
    return new RestrictionCreator(remotePlannedMessageExtractor, contentRepository, appFeatures);
  }
}
