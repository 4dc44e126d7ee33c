/*
 * Builds IdentProcessUrlUC for Dagger from three providers: a content repository, app meta info
 * and app features. They are stored when the factory is made and read only when get() runs.
 */
package com.meldalor.ident.commons.domain;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentProcessUrlUC_Factory implements Factory<IdentProcessUrlUC> {
  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public IdentProcessUrlUC_Factory(Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IdentProcessUrlUC get() {
    // Each call fetches values from all three providers and builds a new use case, so this factory
    // caches nothing.
    return newInstance(contentRepositoryProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get());
  }

  public static IdentProcessUrlUC_Factory create(
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    return new IdentProcessUrlUC_Factory(contentRepositoryProvider, appMetaInfoProvider, appFeaturesProvider);
  }

  /**
   * Lets callers who already hold the dependencies build the use case directly. The arguments go
   * to the constructor in the same order, unchecked.
   */
  public static IdentProcessUrlUC newInstance(IContentRepositoryRx contentRepository,
      IAppMetaInfo appMetaInfo, IAppFeatures appFeatures) {
    return new IdentProcessUrlUC(contentRepository, appMetaInfo, appFeatures);
  }
}
