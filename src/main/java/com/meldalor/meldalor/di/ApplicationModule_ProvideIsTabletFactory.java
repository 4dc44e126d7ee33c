/*
 * Answers whether the device counts as a tablet by asking ApplicationModule.provideIsTablet with a
 * Context resolved in get().
 */
package com.meldalor.meldalor.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIsTabletFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideIsTabletFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    return provideIsTablet(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideIsTabletFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideIsTabletFactory(module, contextProvider);
  }

  /**
   * Returns a primitive boolean, so unlike the other module factories there is no null check;
   * get() boxes the value into a Boolean for the Factory contract.
   */
  public static boolean provideIsTablet(ApplicationModule instance, Context context) {
    return instance.provideIsTablet(context);
  }
}
