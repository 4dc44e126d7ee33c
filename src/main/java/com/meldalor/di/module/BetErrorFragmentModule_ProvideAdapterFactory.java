/*
 * Supplies the BetSlipAdapter for the bet error screen by calling the module's provideAdapter with
 * a fragment, an IClock, a DateFormatFactory and four Schedulers, each pulled from its own
 * Provider. get() resolves all seven Providers on each call, in constructor order, and rejects a
 * null adapter with a NullPointerException. proxyProvideAdapter performs the same call and check
 * on values the caller passes in, and create simply forwards to the constructor.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.BetSlipAdapter;
import com.meldalor.ui.view.fragment.BetErrorFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BetErrorFragmentModule_ProvideAdapterFactory implements Factory<BetSlipAdapter> {
  private final BetErrorFragmentModule module;

  private final Provider<BetErrorFragment> fragmentProvider;

  /**
   * Holds the clock the adapter receives. It is resolved per get() call alongside the date format
   * factory that sits next to it.
   */
  private final Provider<IClock> clockProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * This is the first of four same-typed Scheduler Providers. Only their order separates the ui,
   * io, computation and new roles, so swapping any two still compiles.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Parameter order here must line up with create and with the field assignments. Reordering the
   * Scheduler parameters would silently change which scheduler the adapter uses for each role.
   */
  public BetErrorFragmentModule_ProvideAdapterFactory(BetErrorFragmentModule module, Provider<BetErrorFragment> fragmentProvider, Provider<IClock> clockProvider, Provider<DateFormatFactory> dateFormatFactoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.clockProvider = clockProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public BetSlipAdapter get() {
    // Resolves fragment, clock, date format factory, then ui, io, computation and new schedulers,
    // and passes them in that order. A null adapter from the module raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideAdapter(fragmentProvider.get(), clockProvider.get(), dateFormatFactoryProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BetErrorFragmentModule_ProvideAdapterFactory create(BetErrorFragmentModule module, Provider<BetErrorFragment> fragmentProvider, Provider<IClock> clockProvider, Provider<DateFormatFactory> dateFormatFactoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new BetErrorFragmentModule_ProvideAdapterFactory(module, fragmentProvider, clockProvider, dateFormatFactoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Bypasses the Providers and expects the seven values in the same order as get(), keeping the
   * null check on the adapter.
   */
  public static BetSlipAdapter proxyProvideAdapter(BetErrorFragmentModule instance, BetErrorFragment fragment, IClock clock, DateFormatFactory dateFormatFactory, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideAdapter(fragment, clock, dateFormatFactory, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
