/*
 * Supplies the CustomerSupportHandle that CustomerSupportHandleModule.provideGeneralHandle builds
 * from a FonProvider. The same module class has a second method, provideWithdrawalHandle, that
 * returns the same type. This class keeps no instance, so each get() resolves the FonProvider and
 * calls the module again.
 */
package com.meldalor.core.di.module.handle;

import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerSupportHandleModule_ProvideGeneralHandleFactory
    implements Factory<CustomerSupportHandle> {
  private final CustomerSupportHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public CustomerSupportHandleModule_ProvideGeneralHandleFactory(
      CustomerSupportHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public CustomerSupportHandle get() {
    // This goes through the general method only; the withdrawal variant has its own factory class.
    return proxyProvideGeneralHandle(module, fonProvider.get());
  }

  public static CustomerSupportHandleModule_ProvideGeneralHandleFactory create(
      CustomerSupportHandleModule module, Provider<FonProvider> fonProvider) {
    return new CustomerSupportHandleModule_ProvideGeneralHandleFactory(module, fonProvider);
  }

  public static CustomerSupportHandle proxyProvideGeneralHandle(
      CustomerSupportHandleModule instance, FonProvider fonProvider) {
    // A null from provideGeneralHandle throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGeneralHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
