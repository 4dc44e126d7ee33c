/*
 * Builds GetFooterUC for Dagger from a content repository, the app-config use case and a locale
 * repository. The constructor or create stores the three providers without resolving them. get
 * fetches them in that order and passes them to newInstance, which calls the GetFooterUC
 * constructor with the same order of arguments.
 */
package com.solrerix.domain.footer.impl;

import com.solrerix.data.content.api.IContentRepository;
import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.domain.core.config.api.IGetAppConfigUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFooterUC_Factory implements Factory<GetFooterUC> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  /**
   * This dependency is a use case rather than a repository, so each get also resolves
   * IGetAppConfigUC through its own provider.
   */
  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  private final Provider<ILocaleRepository> localeRepositoryProvider;

  public GetFooterUC_Factory(Provider<IContentRepository> contentRepositoryProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public GetFooterUC get() {
    // Resolution order here must follow newInstance's parameter order. Swapping the two repository
    // arguments would not compile, because their types differ.
    return newInstance(contentRepositoryProvider.get(), getAppConfigUCProvider.get(), localeRepositoryProvider.get());
  }

  public static GetFooterUC_Factory create(Provider<IContentRepository> contentRepositoryProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<ILocaleRepository> localeRepositoryProvider) {
    return new GetFooterUC_Factory(contentRepositoryProvider, getAppConfigUCProvider, localeRepositoryProvider);
  }

  public static GetFooterUC newInstance(IContentRepository contentRepository,
      IGetAppConfigUC getAppConfigUC, ILocaleRepository localeRepository) {
    return new GetFooterUC(contentRepository, getAppConfigUC, localeRepository);
  }
}
