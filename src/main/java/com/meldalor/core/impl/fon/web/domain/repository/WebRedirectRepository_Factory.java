/*
 * Builds WebRedirectRepository objects for Dagger. get() takes a Context from the stored provider
 * and passes it to newInstance, which calls the constructor, so each get() returns a new
 * repository.
 */
package com.meldalor.core.impl.fon.web.domain.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebRedirectRepository_Factory implements Factory<WebRedirectRepository> {
  private final Provider<Context> contextProvider;

  public WebRedirectRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebRedirectRepository get() {
    // The Context is requested on every call and is not cached here.
    return newInstance(contextProvider.get());
  }

  public static WebRedirectRepository_Factory create(Provider<Context> contextProvider) {
    return new WebRedirectRepository_Factory(contextProvider);
  }

  public static WebRedirectRepository newInstance(Context context) {
    return new WebRedirectRepository(context);
  }
}
