/*
 * Supplies PasswordRecoveryLocalDataSource objects to Dagger, built from a Context and a
 * dispatchers provider. The constructor and create() only store the two providers. get() reads one
 * value from each of them and hands both to newInstance, which calls the constructor, so every
 * get() yields a new data source.
 */
package com.solrerix.data.password_recovery.impl;

import android.content.Context;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryLocalDataSource_Factory implements Factory<PasswordRecoveryLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  public PasswordRecoveryLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PasswordRecoveryLocalDataSource get() {
    // Context is resolved before the dispatchers provider, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static PasswordRecoveryLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    return new PasswordRecoveryLocalDataSource_Factory(contextProvider, dispatchersProvider);
  }

  public static PasswordRecoveryLocalDataSource newInstance(Context context,
      IDispatchersProvider dispatchersProvider) {
    return new PasswordRecoveryLocalDataSource(context, dispatchersProvider);
  }
}
