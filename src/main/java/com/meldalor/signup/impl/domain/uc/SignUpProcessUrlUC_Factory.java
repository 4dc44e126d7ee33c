/*
 * Builds SignUpProcessUrlUC instances for Dagger from three providers: a content repository, app
 * meta info and app features. The constructor or create stores the providers, and each get call
 * asks all three for a value in that fixed order. It then passes those values to newInstance,
 * which calls the use case constructor.
 */
package com.meldalor.signup.impl.domain.uc;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpProcessUrlUC_Factory implements Factory<SignUpProcessUrlUC> {
  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public SignUpProcessUrlUC_Factory(Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public SignUpProcessUrlUC get() {
    // Providers are resolved on every call, so this class caches no instance; any scoping or
    // sharing comes from the providers themselves.
    return newInstance(contentRepositoryProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get());
  }

  public static SignUpProcessUrlUC_Factory create(
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    return new SignUpProcessUrlUC_Factory(contentRepositoryProvider, appMetaInfoProvider, appFeaturesProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static SignUpProcessUrlUC newInstance(IContentRepositoryRx contentRepository,
      IAppMetaInfo appMetaInfo, IAppFeatures appFeatures) {
    return new SignUpProcessUrlUC(contentRepository, appMetaInfo, appFeatures);
  }
}
