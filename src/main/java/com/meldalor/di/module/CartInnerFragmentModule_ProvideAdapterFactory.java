/*
 * Builds a BetSlipAdapter by handing a fragment, a clock, a date format factory and four RxJava
 * schedulers to CartInnerFragmentModule.provideAdapter, as a Dagger Factory. The dependencies are
 * held as providers and resolved only when get() is called, so each call asks every provider again
 * and runs the module method anew. The constructor and create() wire the providers in.
 * proxyProvideAdapter lets a caller that already holds the resolved values invoke the same module
 * method directly. Both paths turn a null result into a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.BetSlipAdapter;
import com.meldalor.ui.view.fragment.CartInnerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CartInnerFragmentModule_ProvideAdapterFactory implements Factory<BetSlipAdapter> {
  /**
   * Module whose provideAdapter method does the actual construction; it is fixed when the factory
   * is built.
   */
  private final CartInnerFragmentModule module;

  private final Provider<CartInnerFragment> fragmentProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * The four scheduler providers share one type, so only their position in the constructor and in
   * create() tells them apart; swapping two of them still compiles and hands the module a
   * different scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public CartInnerFragmentModule_ProvideAdapterFactory(CartInnerFragmentModule module,
      Provider<CartInnerFragment> fragmentProvider, Provider<IClock> clockProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.clockProvider = clockProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Resolves the providers in parameter order, fragment first and new scheduler last, then checks
   * the module's result; a null from provideAdapter becomes a NullPointerException carrying the
   * message below, so no null adapter is injected downstream.
   */
  @Override
  public BetSlipAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get(), clockProvider.get(), dateFormatFactoryProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards to the constructor; no provider is queried here, so
   * building the factory triggers none of the dependencies.
   */
  public static CartInnerFragmentModule_ProvideAdapterFactory create(CartInnerFragmentModule module,
      Provider<CartInnerFragment> fragmentProvider, Provider<IClock> clockProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new CartInnerFragmentModule_ProvideAdapterFactory(module, fragmentProvider, clockProvider, dateFormatFactoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Skips the providers: the caller supplies values that are already resolved, they are passed
   * through unchanged, and the same non-null check applies.
   */
  public static BetSlipAdapter proxyProvideAdapter(CartInnerFragmentModule instance,
      CartInnerFragment fragment, IClock clock, DateFormatFactory dateFormatFactory,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment, clock, dateFormatFactory, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
