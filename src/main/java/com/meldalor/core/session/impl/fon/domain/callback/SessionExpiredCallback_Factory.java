/*
 * Dagger factory that creates a SessionExpiredCallback from an Android Context obtained through a
 * provider.
 */
package com.meldalor.core.session.impl.fon.domain.callback;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionExpiredCallback_Factory implements Factory<SessionExpiredCallback> {
  private final Provider<Context> contextProvider;

  public SessionExpiredCallback_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionExpiredCallback get() {
    // The Context is fetched on every call, and each call returns a new callback.
    return newInstance(contextProvider.get());
  }

  public static SessionExpiredCallback_Factory create(Provider<Context> contextProvider) {
    return new SessionExpiredCallback_Factory(contextProvider);
  }

  /**
   * This lets callers that already hold a Context build the callback without a provider.
   */
  public static SessionExpiredCallback newInstance(Context context) {
    return new SessionExpiredCallback(context);
  }
}
