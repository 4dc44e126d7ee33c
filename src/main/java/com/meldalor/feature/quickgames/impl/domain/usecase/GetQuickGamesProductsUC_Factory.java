/*
 * Builds GetQuickGamesProductsUC from an IContentRepositoryRx, which is fetched from its provider
 * on each get call and passed to newInstance.
 */
package com.meldalor.feature.quickgames.impl.domain.usecase;

import com.meldalor.core.content.api.domain.IContentRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuickGamesProductsUC_Factory implements Factory<GetQuickGamesProductsUC> {
  /**
   * This is the same repository type the promo view model factory depends on; the provider decides
   * whether both receive one shared object.
   */
  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  public GetQuickGamesProductsUC_Factory(
      Provider<IContentRepositoryRx> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public GetQuickGamesProductsUC get() {
    return newInstance(contentRepositoryProvider.get());
  }

  /**
   * create only wraps the provider, and nothing is resolved until get is called.
   */
  public static GetQuickGamesProductsUC_Factory create(
      Provider<IContentRepositoryRx> contentRepositoryProvider) {
    return new GetQuickGamesProductsUC_Factory(contentRepositoryProvider);
  }

  public static GetQuickGamesProductsUC newInstance(IContentRepositoryRx contentRepository) {
    return new GetQuickGamesProductsUC(contentRepository);
  }
}
