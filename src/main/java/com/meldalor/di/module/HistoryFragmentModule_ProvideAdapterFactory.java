/*
 * Supplies a HistoryAdapter for a CouponHistoryFragment, built by
 * HistoryFragmentModule.provideAdapter from the fragment, a DateFormatFactory, a CurrencyFormatter
 * and four Schedulers. The constructor or create() only stores the module and seven providers.
 * get() resolves them all when called and passes them on, while proxyProvideAdapter accepts values
 * already resolved. Both paths turn a null adapter into a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.HistoryAdapter;
import com.meldalor.ui.view.fragment.CouponHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HistoryFragmentModule_ProvideAdapterFactory implements Factory<HistoryAdapter> {
  private final HistoryFragmentModule module;

  private final Provider<CouponHistoryFragment> fragmentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * The adapter takes schedulers as well as formatters; the four Scheduler providers have one
   * type, so the compiler cannot catch them being passed in the wrong order.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency.
   */
  public HistoryFragmentModule_ProvideAdapterFactory(
      HistoryFragmentModule module,
      Provider<CouponHistoryFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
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
  public HistoryAdapter get() {
    // Values are fetched left to right, fragment first and newSchedulerProvider last, on every
    // call; this class holds no result between calls, so each get() calls provideAdapter again.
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

  /**
   * Same as the constructor; parameters must follow its order.
   */
  public static HistoryFragmentModule_ProvideAdapterFactory create(
      HistoryFragmentModule module,
      Provider<CouponHistoryFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new HistoryFragmentModule_ProvideAdapterFactory(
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
   * Uses the caller's resolved values instead of the providers, in the same order get() passes
   * them, and applies the same null check.
   */
  public static HistoryAdapter proxyProvideAdapter(
      HistoryFragmentModule instance,
      CouponHistoryFragment fragment,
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
