/*
 * Builds a ResultsAdapter by calling ResultsModule.provideAdapter with the fragment, a
 * DateFormatFactory, a CurrencyFormatter and four schedulers. The constructor and create only
 * store the module and seven providers, which are read when get runs. Each get call invokes the
 * module method again without keeping the result. proxyProvideAdapter makes the same call with
 * instances the caller already holds, and either path throws NullPointerException with the message
 * shown if the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.ResultsAdapter;
import com.meldalor.ui.view.fragment.ResultsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ResultsModule_ProvideAdapterFactory implements Factory<ResultsAdapter> {
  private final ResultsModule module;

  private final Provider<ResultsFragment> fragmentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * The four Scheduler providers share a type, so the compiler cannot catch two of them passed in
   * the wrong slot. get forwards them strictly in the order ui, io, computation, new.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public ResultsModule_ProvideAdapterFactory(ResultsModule module,
      Provider<ResultsFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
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
  public ResultsAdapter get() {
    // Arguments are evaluated left to right, so the fragment, date formats and currency formatter
    // are resolved before any scheduler. If one provider throws, the later ones are not queried
    // and the module is not called.
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get(), dateFormatFactoryProvider.get(), currencyFormatterProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsModule_ProvideAdapterFactory create(ResultsModule module,
      Provider<ResultsFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ResultsModule_ProvideAdapterFactory(module, fragmentProvider, dateFormatFactoryProvider, currencyFormatterProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Skips every provider and checks only the returned adapter for null, not the arguments passed
   * in.
   */
  public static ResultsAdapter proxyProvideAdapter(ResultsModule instance, ResultsFragment fragment,
      DateFormatFactory dateFormatFactory, CurrencyFormatter currencyFormatter, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment, dateFormatFactory, currencyFormatter, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
