/*
 * Builds SearchRepository objects for Dagger from one ISearchDataSource provider; the factory
 * keeps only that provider, and get() passes what it yields to newInstance(), which calls the
 * constructor.
 */
package com.meldalor.search.impl.fon.domain.repository;

import com.meldalor.search.impl.fon.data.network.ISearchDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<ISearchDataSource> networkDataSourceProvider;

  public SearchRepository_Factory(Provider<ISearchDataSource> networkDataSourceProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
  }

  @Override
  public SearchRepository get() {
    // The provider is queried on each call, not when the factory is built, so each new repository
    // gets whatever the binding yields at that moment.
    return newInstance(networkDataSourceProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<ISearchDataSource> networkDataSourceProvider) {
    return new SearchRepository_Factory(networkDataSourceProvider);
  }

  public static SearchRepository newInstance(ISearchDataSource networkDataSource) {
    return new SearchRepository(networkDataSource);
  }
}
