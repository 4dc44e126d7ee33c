/*
 * Builds a ThumbnailRepository from an application Context. get() asks the Context provider again
 * on every call and passes the result to newInstance, so each call returns a new repository;
 * sharing one instance is left to a caching wrapper around this factory.
 */
package ru.eltebex.chat_sdk.data.repository.thumbnail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailRepository_Factory implements Factory<ThumbnailRepository> {
  private final Provider<Context> appContextProvider;

  public ThumbnailRepository_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ThumbnailRepository get() {
    return newInstance(appContextProvider.get());
  }

  public static ThumbnailRepository_Factory create(Provider<Context> appContextProvider) {
    return new ThumbnailRepository_Factory(appContextProvider);
  }

  public static ThumbnailRepository newInstance(Context appContext) {
    return new ThumbnailRepository(appContext);
  }
}
