/*
 * Builds InternalConfigDataSource objects for dependency injection from an Android Context and an
 * IDispatchersProvider. The providers are stored by the constructor or create and resolved only
 * when get runs, which passes both to newInstance and so to the data source constructor.
 */
package com.solrerix.data.core.config.impl.datasource.internal;

import android.content.Context;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalConfigDataSource_Factory implements Factory<InternalConfigDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  public InternalConfigDataSource_Factory(Provider<Context> contextProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public InternalConfigDataSource get() {
    // Both providers are queried on every call, so each get returns a new data source.
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static InternalConfigDataSource_Factory create(Provider<Context> contextProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    return new InternalConfigDataSource_Factory(contextProvider, dispatchersProvider);
  }

  public static InternalConfigDataSource newInstance(Context context,
      IDispatchersProvider dispatchers) {
    return new InternalConfigDataSource(context, dispatchers);
  }
}
