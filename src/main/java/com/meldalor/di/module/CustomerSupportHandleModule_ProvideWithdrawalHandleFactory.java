/*
 * Supplies the CustomerSupportHandle that CustomerSupportHandleModule.provideWithdrawalHandle()
 * builds from a FonProvider, fetched from its Provider on each get(). Its type matches the
 * general-handle factory exactly, so the compiler cannot catch the two being swapped. The only
 * difference lies in which module method is called.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerSupportHandleModule_ProvideWithdrawalHandleFactory implements Factory<CustomerSupportHandle> {
  private final CustomerSupportHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public CustomerSupportHandleModule_ProvideWithdrawalHandleFactory(
      CustomerSupportHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public CustomerSupportHandle get() {
    return proxyProvideWithdrawalHandle(module, fonProvider.get());
  }

  public static CustomerSupportHandleModule_ProvideWithdrawalHandleFactory create(
      CustomerSupportHandleModule module, Provider<FonProvider> fonProvider) {
    return new CustomerSupportHandleModule_ProvideWithdrawalHandleFactory(module, fonProvider);
  }

  public static CustomerSupportHandle proxyProvideWithdrawalHandle(
      CustomerSupportHandleModule instance, FonProvider fonProvider) {
    // checkNotNull turns a null withdrawal handle into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideWithdrawalHandle(fonProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
