/*
 * Supplies an IPaymentFormViewModel by passing a PaymentFormFragment, a FonProvider and four
 * schedulers to PaymentFormFragmentModule.provideViewModel. The constructor and create store the
 * module and the six providers without reading them. get() reads each provider in parameter order
 * and calls the module. proxyProvideViewModel calls the module with values the caller has already
 * resolved. Both paths throw NullPointerException with the fixed message if the module returns
 * null.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.PaymentFormFragment;
import com.meldalor.ui.viewmodel.contract.IPaymentFormViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PaymentFormFragmentModule_ProvideViewModelFactory implements Factory<IPaymentFormViewModel> {
  private final PaymentFormFragmentModule module;

  private final Provider<PaymentFormFragment> fragmentProvider;

  private final Provider<FonProvider> apiProvider;

  /**
   * uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider and
   * newSchedulerProvider all yield a Scheduler. The compiler therefore cannot catch them being
   * passed in the wrong order to the constructor, to create or to the module call.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PaymentFormFragmentModule_ProvideViewModelFactory(
      PaymentFormFragmentModule module, Provider<PaymentFormFragment> fragmentProvider,
      Provider<FonProvider> apiProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.apiProvider = apiProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Providers are read in argument order: fragment, API, then the ui, io, computation and new
   * schedulers. If one provider throws, the later ones are never read and the module is never
   * called.
   */
  @Override
  public IPaymentFormViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(), apiProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(),
            computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentFormFragmentModule_ProvideViewModelFactory create(
      PaymentFormFragmentModule module, Provider<PaymentFormFragment> fragmentProvider,
      Provider<FonProvider> apiProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PaymentFormFragmentModule_ProvideViewModelFactory(
        module, fragmentProvider, apiProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Applies the same null check as get(), so a null from the module fails here as well rather than
   * reaching the caller.
   */
  public static IPaymentFormViewModel proxyProvideViewModel(
      PaymentFormFragmentModule instance, PaymentFormFragment fragment, FonProvider api,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, api, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
