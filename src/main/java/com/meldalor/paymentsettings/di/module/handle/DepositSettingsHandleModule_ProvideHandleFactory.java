/*
 * Wraps the module's provideHandle so that a DepositSettingsHandle can be built from a FonProvider
 * on demand. get() fetches the FonProvider, and proxyProvideHandle calls the module and throws
 * NullPointerException if it returns null. The resulting handle is the input that the repository
 * factory in this program takes.
 */
package com.meldalor.paymentsettings.di.module.handle;

import com.meldalor.sdk.DepositSettingsHandle;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositSettingsHandleModule_ProvideHandleFactory implements Factory<DepositSettingsHandle> {
  private final DepositSettingsHandleModule module;

  /**
   * Despite its name, this holds a Provider of FonProvider rather than a FonProvider, and get()
   * asks it for a value on every call.
   */
  private final Provider<FonProvider> fonProvider;

  public DepositSettingsHandleModule_ProvideHandleFactory(DepositSettingsHandleModule module,
      Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public DepositSettingsHandle get() {
    return proxyProvideHandle(module, fonProvider.get());
  }

  public static DepositSettingsHandleModule_ProvideHandleFactory create(
      DepositSettingsHandleModule module, Provider<FonProvider> fonProvider) {
    return new DepositSettingsHandleModule_ProvideHandleFactory(module, fonProvider);
  }

  public static DepositSettingsHandle proxyProvideHandle(DepositSettingsHandleModule instance,
      FonProvider fonProvider) {
    return Preconditions.checkNotNull(instance.provideHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
