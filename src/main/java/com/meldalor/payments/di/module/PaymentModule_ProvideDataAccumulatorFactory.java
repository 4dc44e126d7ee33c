/*
 * Adapts PaymentModule's provideDataAccumulator method to Dagger's Factory interface so the
 * injection graph can obtain an IPaymentDataAccumulator. get() delegates to the static proxy,
 * which calls the module and rejects a null result.
 */
package com.meldalor.payments.di.module;

import com.meldalor.payments.impl.fon.di.module.PaymentModule;
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvideDataAccumulatorFactory implements Factory<IPaymentDataAccumulator> {
  private final PaymentModule module;

  public PaymentModule_ProvideDataAccumulatorFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public IPaymentDataAccumulator get() {
    return proxyProvideDataAccumulator(module);
  }

  public static PaymentModule_ProvideDataAccumulatorFactory create(PaymentModule module) {
    return new PaymentModule_ProvideDataAccumulatorFactory(module);
  }

  public static IPaymentDataAccumulator proxyProvideDataAccumulator(PaymentModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so get() never hands null to a consumer.
    return Preconditions.checkNotNull(instance.provideDataAccumulator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
