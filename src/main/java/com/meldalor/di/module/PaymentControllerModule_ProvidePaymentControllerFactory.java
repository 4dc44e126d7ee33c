/*
 * Supplies an IPaymentFacilitiesProvider for Dagger by handing the FonProvider from
 * providerProvider to the module's providePaymentController. get() asks the Provider on each call
 * and keeps no result, so the module method runs every time. A null return becomes a
 * NullPointerException with the stated message. The static proxy makes the same checked call with
 * a FonProvider passed in directly.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.IPaymentFacilitiesProvider;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentControllerModule_ProvidePaymentControllerFactory implements Factory<IPaymentFacilitiesProvider> {
  private final PaymentControllerModule module;

  private final Provider<FonProvider> providerProvider;

  public PaymentControllerModule_ProvidePaymentControllerFactory(PaymentControllerModule module, Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IPaymentFacilitiesProvider get() {
    // The bound type is IPaymentFacilitiesProvider even though the module method is
    // providePaymentController. Callers depend on the interface, not on the method name.
    return Preconditions.checkNotNull(
        module.providePaymentController(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentControllerModule_ProvidePaymentControllerFactory create(PaymentControllerModule module, Provider<FonProvider> providerProvider) {
    return new PaymentControllerModule_ProvidePaymentControllerFactory(module, providerProvider);
  }

  /**
   * Proxies {@link PaymentControllerModule#providePaymentController(FonProvider)}.
   */
  public static IPaymentFacilitiesProvider proxyProvidePaymentController(PaymentControllerModule instance, FonProvider provider) {
    return Preconditions.checkNotNull(
        instance.providePaymentController(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
