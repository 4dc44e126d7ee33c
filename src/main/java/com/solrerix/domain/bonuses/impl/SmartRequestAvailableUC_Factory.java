/*
 * Supplies SmartRequestAvailableUC instances through Dagger's Factory contract, drawing its
 * content-repository dependency from a provider that is read only in get().
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.content.api.IContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartRequestAvailableUC_Factory implements Factory<SmartRequestAvailableUC> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  public SmartRequestAvailableUC_Factory(Provider<IContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public SmartRequestAvailableUC get() {
    return newInstance(contentRepositoryProvider.get());
  }

  /**
   * Only stores the given provider in a new factory; the repository is not requested here, so the
   * dependency is first resolved when get() is called.
   */
  public static SmartRequestAvailableUC_Factory create(
      Provider<IContentRepository> contentRepositoryProvider) {
    return new SmartRequestAvailableUC_Factory(contentRepositoryProvider);
  }

  public static SmartRequestAvailableUC newInstance(IContentRepository contentRepository) {
    return new SmartRequestAvailableUC(contentRepository);
  }
}
