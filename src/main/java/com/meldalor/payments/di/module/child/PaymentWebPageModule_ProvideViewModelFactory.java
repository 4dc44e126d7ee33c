/*
 * Builds an IPaymentWebPageViewModel for Dagger. get() resolves a PaymentWebPageFragment, an
 * IPaymentRouter, an IScopesProvider and an ISchedulerProvider from their providers and passes
 * them to PaymentWebPageModule.provideViewModel. The static proxy then checks the result for null.
 * The constructor and create only store the module and the providers.
 */
package com.meldalor.payments.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.payments.ui.routing.IPaymentRouter;
import com.meldalor.payments.ui.view.child.PaymentWebPageFragment;
import com.meldalor.payments.ui.viewmodel.child.IPaymentWebPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentWebPageModule_ProvideViewModelFactory implements Factory<IPaymentWebPageViewModel> {
  private final PaymentWebPageModule module;

  /**
   * The fragment is held as a provider, so the view model is built from whichever fragment the
   * provider yields when get() runs.
   */
  private final Provider<PaymentWebPageFragment> fragmentProvider;

  private final Provider<IPaymentRouter> routerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public PaymentWebPageModule_ProvideViewModelFactory(PaymentWebPageModule module,
      Provider<PaymentWebPageFragment> fragmentProvider, Provider<IPaymentRouter> routerProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IPaymentWebPageViewModel get() {
    // Providers are resolved left to right: fragment, router, scopes, then schedulers. An
    // exception from one of them stops the remaining lookups and the module call. Each call to
    // get() produces a fresh result from the module.
    return proxyProvideViewModel(module, fragmentProvider.get(), routerProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static PaymentWebPageModule_ProvideViewModelFactory create(PaymentWebPageModule module,
      Provider<PaymentWebPageFragment> fragmentProvider, Provider<IPaymentRouter> routerProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    return new PaymentWebPageModule_ProvideViewModelFactory(module, fragmentProvider, routerProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Lets callers that hold resolved objects build the view model without Provider wrappers. The
   * values are forwarded to provideViewModel in this order.
   */
  public static IPaymentWebPageViewModel proxyProvideViewModel(PaymentWebPageModule instance,
      PaymentWebPageFragment fragment, IPaymentRouter router, IScopesProvider scopes,
      ISchedulerProvider schedulers) {
    // A null view model from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, router, scopes, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
