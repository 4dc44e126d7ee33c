/*
 * Adapts PaymentModule's providePaymentCommunicator method to Dagger's Factory interface so the
 * graph can obtain an IPaymentCommunicator. get() delegates to the static proxy, which calls the
 * module and rejects a null result.
 */
package com.meldalor.payments.di.module;

import com.meldalor.payments.impl.fon.di.module.PaymentModule;
import com.meldalor.payments.commons.ui.util.IPaymentCommunicator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvidePaymentCommunicatorFactory implements Factory<IPaymentCommunicator> {
  private final PaymentModule module;

  public PaymentModule_ProvidePaymentCommunicatorFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public IPaymentCommunicator get() {
    return proxyProvidePaymentCommunicator(module);
  }

  public static PaymentModule_ProvidePaymentCommunicatorFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePaymentCommunicatorFactory(module);
  }

  public static IPaymentCommunicator proxyProvidePaymentCommunicator(PaymentModule instance) {
    // A null return from the module becomes a NullPointerException with this message, so consumers
    // of get() never see null.
    return Preconditions.checkNotNull(instance.providePaymentCommunicator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
