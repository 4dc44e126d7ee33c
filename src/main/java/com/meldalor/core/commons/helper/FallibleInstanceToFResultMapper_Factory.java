/*
 * Produces FallibleInstanceToFResultMapper objects for Dagger: get() resolves a Context from the
 * stored provider and passes it to newInstance, which constructs a new mapper on each call.
 */
package com.meldalor.core.commons.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FallibleInstanceToFResultMapper_Factory implements Factory<FallibleInstanceToFResultMapper> {
  /**
   * Resolved only inside get(), never in the constructor.
   */
  private final Provider<Context> contextProvider;

  public FallibleInstanceToFResultMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FallibleInstanceToFResultMapper get() {
    return newInstance(contextProvider.get());
  }

  public static FallibleInstanceToFResultMapper_Factory create(Provider<Context> contextProvider) {
    return new FallibleInstanceToFResultMapper_Factory(contextProvider);
  }

  public static FallibleInstanceToFResultMapper newInstance(Context context) {
    return new FallibleInstanceToFResultMapper(context);
  }
}
