/*
 * Produces an IVerificationProcessViewModel by resolving seven providers and passing their values,
 * in this order, to CardVerificationModule.provideViewModel: a CardVerificationFragment, a
 * FonProvider, an IUserController and four Schedulers. Providers are read only inside get, so each
 * call sees the values they supply at that moment. A null result from the module method ends in a
 * NullPointerException. The static proxy method makes the same call from values the caller has
 * already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.CardVerificationFragment;
import com.meldalor.ui.viewmodel.impl.IVerificationProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardVerificationModule_ProvideViewModelFactory implements Factory<IVerificationProcessViewModel> {
  private final CardVerificationModule module;

  private final Provider<CardVerificationFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does not yet need
   * the fragment or the controller to be obtainable.
   */
  public CardVerificationModule_ProvideViewModelFactory(CardVerificationModule module,
      Provider<CardVerificationFragment> fragmentProvider, Provider<FonProvider> fonProvider,
      Provider<IUserController> userControllerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.userControllerProvider = userControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IVerificationProcessViewModel get() {
    // Arguments are passed by position. The last four are all Scheduler, so only the ui, io,
    // computation, new order routes each scheduler to the right parameter, and a swap would not be
    // caught at compile time.
    return Preconditions.checkNotNull(module.provideViewModel(fragmentProvider.get(), fonProvider.get(), userControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CardVerificationModule_ProvideViewModelFactory create(CardVerificationModule module,
      Provider<CardVerificationFragment> fragmentProvider, Provider<FonProvider> fonProvider,
      Provider<IUserController> userControllerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new CardVerificationModule_ProvideViewModelFactory(module, fragmentProvider, fonProvider, userControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Makes the same null-checked call with already-resolved arguments in the same order; obtaining
   * the module and each value is left to the caller.
   */
  public static IVerificationProcessViewModel proxyProvideViewModel(CardVerificationModule instance,
      CardVerificationFragment fragment, FonProvider fonProvider, IUserController userController,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, fonProvider, userController, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
