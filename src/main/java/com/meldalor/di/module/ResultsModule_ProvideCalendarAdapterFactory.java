/*
 * Produces a CalendarAdapter through ResultsModule.provideCalendarAdapter, which receives the
 * fragment, a DateFormatFactory and four schedulers but, unlike ResultsModule.provideAdapter, no
 * CurrencyFormatter. get resolves all six providers per call, invokes the module and rejects a
 * null return with NullPointerException. Nothing is cached, so repeated get calls run the module
 * method repeatedly.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.CalendarAdapter;
import com.meldalor.ui.view.fragment.ResultsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ResultsModule_ProvideCalendarAdapterFactory implements Factory<CalendarAdapter> {
  private final ResultsModule module;

  private final Provider<ResultsFragment> fragmentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * The ui, io, computation and new schedulers come in as providers of one type. Their order in
   * the constructor and in create is the only thing that routes each to the matching module
   * parameter.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public ResultsModule_ProvideCalendarAdapterFactory(ResultsModule module,
      Provider<ResultsFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public CalendarAdapter get() {
    // The fragment provider is queried first and the new-scheduler provider last, because Java
    // evaluates call arguments left to right.
    return Preconditions.checkNotNull(
        module.provideCalendarAdapter(fragmentProvider.get(), dateFormatFactoryProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsModule_ProvideCalendarAdapterFactory create(ResultsModule module,
      Provider<ResultsFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ResultsModule_ProvideCalendarAdapterFactory(module, fragmentProvider, dateFormatFactoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * For callers holding resolved instances, it performs the same module call and null check as get
   * without touching any provider.
   */
  public static CalendarAdapter proxyProvideCalendarAdapter(ResultsModule instance,
      ResultsFragment fragment, DateFormatFactory dateFormatFactory, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideCalendarAdapter(fragment, dateFormatFactory, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
