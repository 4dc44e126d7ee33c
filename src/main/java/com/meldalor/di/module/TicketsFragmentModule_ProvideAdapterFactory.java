/*
 * Supplies a TicketsAdapter to the dependency graph by passing resolved dependencies to
 * TicketsFragmentModule.provideAdapter. On each get call, the seven held providers are asked for
 * their values in the order of provideAdapter's parameters, and a null result is refused. The
 * static create method is another way to build the factory. proxyProvideAdapter makes the same
 * null-checked module call with values the caller already holds instead of providers.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.TicketsAdapter;
import com.meldalor.ui.view.fragment.TicketsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * No adapter is cached here, so every get call runs provideAdapter again; sharing one instance is
 * left to the module method or to whatever wraps this factory.
 */
public final class TicketsFragmentModule_ProvideAdapterFactory implements Factory<TicketsAdapter> {
  private final TicketsFragmentModule module;

  private final Provider<com.meldalor.ui.view.fragment.TicketsFragment> fragmentProvider;

  private final Provider<com.meldalor.data.util.DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<com.meldalor.data.util.CurrencyFormatter> currencyFormatterProvider;

  /**
   * The four scheduler providers share one type, so only their constructor position tells them
   * apart; swapping two arguments still compiles but hands provideAdapter the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public TicketsFragmentModule_ProvideAdapterFactory(
      TicketsFragmentModule module,
      Provider<com.meldalor.ui.view.fragment.TicketsFragment> fragmentProvider,
      Provider<com.meldalor.data.util.DateFormatFactory> dateFormatFactoryProvider,
      Provider<com.meldalor.data.util.CurrencyFormatter> currencyFormatterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // References are stored without checks, so a null module or provider only shows up later, as a
    // NullPointerException inside get.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public TicketsAdapter get() {
    // Java evaluates the arguments left to right, so fragmentProvider is resolved first and
    // newSchedulerProvider last; checkNotNull throws NullPointerException with the message below
    // when provideAdapter returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideAdapter(
            fragmentProvider.get(),
            dateFormatFactoryProvider.get(),
            currencyFormatterProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketsFragmentModule_ProvideAdapterFactory create(
      TicketsFragmentModule module,
      Provider<com.meldalor.ui.view.fragment.TicketsFragment> fragmentProvider,
      Provider<com.meldalor.data.util.DateFormatFactory> dateFormatFactoryProvider,
      Provider<com.meldalor.data.util.CurrencyFormatter> currencyFormatterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new TicketsFragmentModule_ProvideAdapterFactory(
        module,
        fragmentProvider,
        dateFormatFactoryProvider,
        currencyFormatterProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Needs no providers: the caller passes the module instance and resolved values, and the same
   * null check applies to the result.
   */
  public static TicketsAdapter proxyProvideAdapter(
      TicketsFragmentModule instance,
      TicketsFragment fragment,
      DateFormatFactory dateFormatFactory,
      CurrencyFormatter currencyFormatter,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(
            fragment,
            dateFormatFactory,
            currencyFormatter,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
