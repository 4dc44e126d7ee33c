/*
 * Obtains the IClock from ClockModule.provideClock(), passing it the FonProvider read from its
 * Provider at each get(). The static proxy lets code that already holds a FonProvider skip the
 * factory while keeping the same null rule.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClockModule_ProvideClockFactory implements Factory<IClock> {
  private final ClockModule module;

  private final Provider<FonProvider> fonProvider;

  public ClockModule_ProvideClockFactory(ClockModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public IClock get() {
    return proxyProvideClock(module, fonProvider.get());
  }

  public static ClockModule_ProvideClockFactory create(
      ClockModule module, Provider<FonProvider> fonProvider) {
    return new ClockModule_ProvideClockFactory(module, fonProvider);
  }

  public static IClock proxyProvideClock(ClockModule instance, FonProvider fonProvider) {
    // A null clock from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideClock(fonProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
