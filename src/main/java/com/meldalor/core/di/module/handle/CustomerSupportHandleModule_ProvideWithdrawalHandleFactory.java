/*
 * Supplies the CustomerSupportHandle built by CustomerSupportHandleModule.provideWithdrawalHandle
 * from a FonProvider. It is the counterpart of the general-handle factory: same module class, same
 * result type, different module method. Each get() resolves the FonProvider and calls the module
 * again, with nothing cached.
 */
package com.meldalor.core.di.module.handle;

import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerSupportHandleModule_ProvideWithdrawalHandleFactory
    implements Factory<CustomerSupportHandle> {
  private final CustomerSupportHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public CustomerSupportHandleModule_ProvideWithdrawalHandleFactory(
      CustomerSupportHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public CustomerSupportHandle get() {
    // This goes through the withdrawal method only, so the handle returned here can differ from
    // the general one.
    return proxyProvideWithdrawalHandle(module, fonProvider.get());
  }

  public static CustomerSupportHandleModule_ProvideWithdrawalHandleFactory create(
      CustomerSupportHandleModule module, Provider<FonProvider> fonProvider) {
    return new CustomerSupportHandleModule_ProvideWithdrawalHandleFactory(module, fonProvider);
  }

  public static CustomerSupportHandle proxyProvideWithdrawalHandle(
      CustomerSupportHandleModule instance, FonProvider fonProvider) {
    // A null from provideWithdrawalHandle throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWithdrawalHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
