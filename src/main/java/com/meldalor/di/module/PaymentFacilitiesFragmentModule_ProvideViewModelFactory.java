/*
 * Supplies an IPaymentFacilitiesViewModel by handing a fragment, a payment-facilities repository,
 * a user controller and four schedulers to PaymentFacilitiesFragmentModule.provideViewModel. The
 * constructor and the static create only store the module and the seven providers, and no provider
 * is read at that point. Only get() reads them: it pulls one value from each provider in parameter
 * order and passes them straight to the module. proxyProvideViewModel takes the same path for
 * callers that already hold the resolved instances. Both paths turn a null result from the module
 * into a NullPointerException with the fixed message.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.repository.contract.IPaymentFacilitiesRepository;
import com.meldalor.ui.view.fragment.PaymentFacilitiesFragment;
import com.meldalor.ui.viewmodel.contract.IPaymentFacilitiesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PaymentFacilitiesFragmentModule_ProvideViewModelFactory implements Factory<IPaymentFacilitiesViewModel> {
  private final PaymentFacilitiesFragmentModule module;

  private final Provider<PaymentFacilitiesFragment> fragmentProvider;

  private final Provider<IPaymentFacilitiesRepository> paymentFacilitiesRepositoryProvider;

  private final Provider<IUserController> usersControllerProvider;

  /**
   * The four Scheduler providers share one type, so only their position tells them apart. Swapping
   * two of them in the constructor or in create still compiles but gives the view model the wrong
   * scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PaymentFacilitiesFragmentModule_ProvideViewModelFactory(
      PaymentFacilitiesFragmentModule module,
      Provider<PaymentFacilitiesFragment> fragmentProvider,
      Provider<IPaymentFacilitiesRepository> paymentFacilitiesRepositoryProvider,
      Provider<IUserController> usersControllerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.paymentFacilitiesRepositoryProvider = paymentFacilitiesRepositoryProvider;
    this.usersControllerProvider = usersControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * No result is kept between calls, so each get() asks every provider again and calls the module
   * method anew. Whether the same view model comes back depends on the providers and the module,
   * not on this class.
   */
  @Override
  public IPaymentFacilitiesViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(), paymentFacilitiesRepositoryProvider.get(),
            usersControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(),
            computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, so the argument order here must match the order that get()
   * passes to the module.
   */
  public static PaymentFacilitiesFragmentModule_ProvideViewModelFactory create(
      PaymentFacilitiesFragmentModule module,
      Provider<PaymentFacilitiesFragment> fragmentProvider,
      Provider<IPaymentFacilitiesRepository> paymentFacilitiesRepositoryProvider,
      Provider<IUserController> usersControllerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PaymentFacilitiesFragmentModule_ProvideViewModelFactory(
        module, fragmentProvider, paymentFacilitiesRepositoryProvider, usersControllerProvider,
        uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IPaymentFacilitiesViewModel proxyProvideViewModel(
      PaymentFacilitiesFragmentModule instance, PaymentFacilitiesFragment fragment,
      IPaymentFacilitiesRepository paymentFacilitiesRepository, IUserController usersController,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, paymentFacilitiesRepository, usersController, uiScheduler, ioScheduler,
            computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
