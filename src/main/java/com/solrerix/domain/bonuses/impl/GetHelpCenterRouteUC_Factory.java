/*
 * Builds GetHelpCenterRouteUC objects for Dagger. Its one dependency is the content repository,
 * held as a provider so it is resolved on each get() call.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.content.api.IContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHelpCenterRouteUC_Factory implements Factory<GetHelpCenterRouteUC> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  public GetHelpCenterRouteUC_Factory(Provider<IContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public GetHelpCenterRouteUC get() {
    return newInstance(contentRepositoryProvider.get());
  }

  public static GetHelpCenterRouteUC_Factory create(
      Provider<IContentRepository> contentRepositoryProvider) {
    return new GetHelpCenterRouteUC_Factory(contentRepositoryProvider);
  }

  /**
   * Direct construction path used by get(); callers that already hold a content repository can
   * create the use case without any provider.
   */
  public static GetHelpCenterRouteUC newInstance(IContentRepository contentRepository) {
    return new GetHelpCenterRouteUC(contentRepository);
  }
}
