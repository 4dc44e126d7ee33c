/*
 * Builds the IPaymentWebPageViewModel for the graph. get() resolves the PaymentWebPageFragment,
 * payment router, scopes provider and scheduler provider, then passes them through the static
 * provideViewModel to PaymentWebPageModule.provideViewModel. The static step enforces a non-null
 * result, and the factory keeps only the module and the four providers, never a built view model.
 */
package com.meldalor.payments.impl.fon.di.module.child;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.payments.commons.ui.routing.IPaymentRouter;
import com.meldalor.payments.impl.fon.ui.view.child.PaymentWebPageFragment;
import com.meldalor.payments.impl.fon.ui.viewmodel.child.IPaymentWebPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentWebPageModule_ProvideViewModelFactory implements Factory<IPaymentWebPageViewModel> {
  private final PaymentWebPageModule module;

  /**
   * The fragment arrives through a provider like the other inputs, so that provider decides which
   * fragment instance the view model receives at each get().
   */
  private final Provider<PaymentWebPageFragment> fragmentProvider;

  private final Provider<IPaymentRouter> routerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public PaymentWebPageModule_ProvideViewModelFactory(PaymentWebPageModule module,
      Provider<PaymentWebPageFragment> fragmentProvider, Provider<IPaymentRouter> routerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IPaymentWebPageViewModel get() {
    // Arguments resolve left to right: fragment, router, scopes, then schedulers. A provider that
    // throws stops the build before the module is called.
    return provideViewModel(module, fragmentProvider.get(), routerProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static PaymentWebPageModule_ProvideViewModelFactory create(PaymentWebPageModule module,
      Provider<PaymentWebPageFragment> fragmentProvider, Provider<IPaymentRouter> routerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new PaymentWebPageModule_ProvideViewModelFactory(module, fragmentProvider, routerProvider, scopesProvider, schedulersProvider);
  }

  public static IPaymentWebPageViewModel provideViewModel(PaymentWebPageModule instance,
      PaymentWebPageFragment fragment, IPaymentRouter router, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, router, scopesProvider, schedulersProvider));
  }
}
