/*
 * Produces an IBaseHandleProcessViewModel by resolving six providers and passing their values to
 * CardSignUpFragmentModule.provideCardViewModel: the CardSignUpFragment, a FonProvider and four
 * Schedulers. Values are pulled from the providers only when get runs, not when the factory is
 * built, so each call receives what the providers supply at that moment. A null result from the
 * module method raises a NullPointerException. The static proxy method makes the same call with
 * values the caller has already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.CardSignUpFragment;
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardSignUpFragmentModule_ProvideCardViewModelFactory implements Factory<IBaseHandleProcessViewModel> {
  private final CardSignUpFragmentModule module;

  private final Provider<CardSignUpFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Only stores the providers and invokes none of them, so building the factory does not touch the
   * fragment or the schedulers.
   */
  public CardSignUpFragmentModule_ProvideCardViewModelFactory(CardSignUpFragmentModule module,
      Provider<CardSignUpFragment> fragmentProvider, Provider<FonProvider> fonProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IBaseHandleProcessViewModel get() {
    // Each provider is queried on every call, in parameter order, and the module receives the
    // values by position. The four Scheduler arguments share one type, so reordering them would
    // compile but would swap which scheduler the view model uses.
    return Preconditions.checkNotNull(module.provideCardViewModel(fragmentProvider.get(), fonProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor with the same parameter order, which must match the ui, io,
   * computation, new sequence used by get.
   */
  public static CardSignUpFragmentModule_ProvideCardViewModelFactory create(
      CardSignUpFragmentModule module, Provider<CardSignUpFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new CardSignUpFragmentModule_ProvideCardViewModelFactory(module, fragmentProvider, fonProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IBaseHandleProcessViewModel proxyProvideCardViewModel(
      CardSignUpFragmentModule instance, CardSignUpFragment fragment, FonProvider fonProvider,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideCardViewModel(fragment, fonProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
