/*
 * Supplies an IPaymentRouter to the Dagger graph by resolving the PaymentFragment from its
 * provider and passing it to PaymentModule.provideRouter. The constructor and create only store
 * the module and provider, and the fragment is looked up only when get() runs.
 */
package com.meldalor.payments.di.module;

import com.meldalor.payments.impl.fon.di.module.PaymentModule;
import com.meldalor.payments.commons.ui.routing.IPaymentRouter;
import com.meldalor.payments.impl.fon.ui.view.PaymentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideRouterFactory implements Factory<IPaymentRouter> {
  private final PaymentModule module;

  private final Provider<PaymentFragment> fragmentProvider;

  public PaymentModule_ProvideRouterFactory(PaymentModule module,
      Provider<PaymentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IPaymentRouter get() {
    // The fragment provider is queried on every get() call, and the router is built from whatever
    // fragment it supplies at that moment. This factory keeps no cached router of its own.
    return proxyProvideRouter(module, fragmentProvider.get());
  }

  public static PaymentModule_ProvideRouterFactory create(PaymentModule module,
      Provider<PaymentFragment> fragmentProvider) {
    return new PaymentModule_ProvideRouterFactory(module, fragmentProvider);
  }

  public static IPaymentRouter proxyProvideRouter(PaymentModule instance, PaymentFragment fragment) {
    // A null router from the module is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideRouter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
