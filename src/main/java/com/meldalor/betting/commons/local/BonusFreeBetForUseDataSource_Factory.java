/*
 * Supplies BonusFreeBetForUseDataSource objects to Dagger. get() reads a Context from the held
 * Provider and passes it to the constructor through newInstance.
 */
package com.meldalor.betting.commons.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusFreeBetForUseDataSource_Factory implements Factory<BonusFreeBetForUseDataSource> {
  private final Provider<Context> contextProvider;

  public BonusFreeBetForUseDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BonusFreeBetForUseDataSource get() {
    // The provider is asked on every call, and newInstance always uses new, so each get() returns
    // a separate data source.
    return newInstance(contextProvider.get());
  }

  public static BonusFreeBetForUseDataSource_Factory create(Provider<Context> contextProvider) {
    return new BonusFreeBetForUseDataSource_Factory(contextProvider);
  }

  public static BonusFreeBetForUseDataSource newInstance(Context context) {
    return new BonusFreeBetForUseDataSource(context);
  }
}
