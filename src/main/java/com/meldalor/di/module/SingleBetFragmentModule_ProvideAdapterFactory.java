/*
 * Supplies a BetSlipAdapter for SingleBetFragment by resolving the fragment, an IClock, a
 * DateFormatFactory and four Scheduler instances and passing them to
 * SingleBetFragmentModule.provideAdapter. Building the factory only stores these providers. Each
 * get() call performs all seven lookups and one module call, and keeps no adapter between calls.
 * The static proxy offers the same construction for values already resolved. A null adapter from
 * the module is rejected with a NullPointerException on both paths.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.BetSlipAdapter;
import com.meldalor.ui.view.fragment.SingleBetFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SingleBetFragmentModule_ProvideAdapterFactory implements Factory<BetSlipAdapter> {
  /**
   * Module that builds the adapter. It is reused by every get() on this factory.
   */
  private final SingleBetFragmentModule module;

  private final Provider<SingleBetFragment> fragmentProvider;

  /**
   * Clock and date-format providers come right after the fragment and before the schedulers, which
   * is the order provideAdapter takes them in.
   */
  private final Provider<IClock> clockProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * The ui, io, computation and new scheduler providers share one type. Their order here must stay
   * aligned with provideAdapter's last four parameters, since a swap would still compile.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SingleBetFragmentModule_ProvideAdapterFactory(
      SingleBetFragmentModule module, Provider<SingleBetFragment> fragmentProvider,
      Provider<IClock> clockProvider, Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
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
    // The seven arguments are evaluated left to right: fragment, clock, date format factory, then
    // the schedulers. Each provider is asked once per call, and Preconditions.checkNotNull throws
    // with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get(), clockProvider.get(), dateFormatFactoryProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingleBetFragmentModule_ProvideAdapterFactory create(
      SingleBetFragmentModule module, Provider<SingleBetFragment> fragmentProvider,
      Provider<IClock> clockProvider, Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new SingleBetFragmentModule_ProvideAdapterFactory(
        module, fragmentProvider, clockProvider, dateFormatFactoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Proxies {@link SingleBetFragmentModule#provideAdapter(SingleBetFragment, IClock, DateFormatFactory, Scheduler, Scheduler, Scheduler, Scheduler)}.
   */
  public static BetSlipAdapter proxyProvideAdapter(
      SingleBetFragmentModule instance, SingleBetFragment fragment, IClock clock,
      DateFormatFactory dateFormatFactory, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // Lets a caller build the adapter from already-resolved values. The argument order and null
    // rule are the same as in get().
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment, clock, dateFormatFactory, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
