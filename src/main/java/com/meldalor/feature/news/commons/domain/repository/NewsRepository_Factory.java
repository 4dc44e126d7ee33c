/*
 * Creates NewsRepository objects from one content repository provider. get() asks the provider for
 * a content repository and passes it to newInstance, which calls the NewsRepository constructor.
 * Each get() call returns a new NewsRepository. create builds the factory around a provider
 * without resolving it.
 */
package com.meldalor.feature.news.commons.domain.repository;

import com.meldalor.core.content.api.domain.IContentRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  public NewsRepository_Factory(Provider<IContentRepositoryRx> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public NewsRepository get() {
    // The provider is resolved per call, so this factory holds no repository between calls.
    return newInstance(contentRepositoryProvider.get());
  }

  public static NewsRepository_Factory create(
      Provider<IContentRepositoryRx> contentRepositoryProvider) {
    return new NewsRepository_Factory(contentRepositoryProvider);
  }

  public static NewsRepository newInstance(IContentRepositoryRx contentRepository) {
    return new NewsRepository(contentRepository);
  }
}
