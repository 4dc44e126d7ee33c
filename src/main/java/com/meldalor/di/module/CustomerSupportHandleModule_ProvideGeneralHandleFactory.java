/*
 * Supplies the general-purpose CustomerSupportHandle from
 * CustomerSupportHandleModule.provideGeneralHandle(), using a FonProvider read from its Provider
 * on each get(). CustomerSupportHandleModule_ProvideWithdrawalHandleFactory returns the same type
 * through provideWithdrawalHandle(), so mixing up the two factories would hand out the wrong
 * handle without any type error.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerSupportHandleModule_ProvideGeneralHandleFactory implements Factory<CustomerSupportHandle> {
  private final CustomerSupportHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public CustomerSupportHandleModule_ProvideGeneralHandleFactory(
      CustomerSupportHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public CustomerSupportHandle get() {
    return proxyProvideGeneralHandle(module, fonProvider.get());
  }

  public static CustomerSupportHandleModule_ProvideGeneralHandleFactory create(
      CustomerSupportHandleModule module, Provider<FonProvider> fonProvider) {
    return new CustomerSupportHandleModule_ProvideGeneralHandleFactory(module, fonProvider);
  }

  public static CustomerSupportHandle proxyProvideGeneralHandle(
      CustomerSupportHandleModule instance, FonProvider fonProvider) {
    // A null handle from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGeneralHandle(fonProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
