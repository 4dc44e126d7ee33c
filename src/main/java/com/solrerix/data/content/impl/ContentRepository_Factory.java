/*
 * Builds ContentRepository objects for dependency injection by taking an IContentRepositoryRx from
 * the held provider and passing it to the constructor. create wraps a provider, get resolves it,
 * and newInstance does the construction.
 */
package com.solrerix.data.content.impl;

import com.meldalor.core.content.api.domain.IContentRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  public ContentRepository_Factory(Provider<IContentRepositoryRx> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public ContentRepository get() {
    // The provider is resolved on every call, so each get yields a new ContentRepository.
    return newInstance(contentRepositoryProvider.get());
  }

  public static ContentRepository_Factory create(
      Provider<IContentRepositoryRx> contentRepositoryProvider) {
    return new ContentRepository_Factory(contentRepositoryProvider);
  }

  public static ContentRepository newInstance(IContentRepositoryRx contentRepository) {
    return new ContentRepository(contentRepository);
  }
}
