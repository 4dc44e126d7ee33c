/*
 * Builds a SearchAdapter by passing SearchFragmentModule.provideAdapter the fragment, a
 * DateFormatFactory, an IClock and four schedulers. Providers are captured at construction and
 * read only inside get, which resolves all seven on each call, invokes the module and fails with
 * NullPointerException if it returns null. No adapter is kept, so every get call runs the module
 * method again. proxyProvideAdapter does the same work from instances the caller passes in.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.SearchAdapter;
import com.meldalor.ui.view.fragment.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchFragmentModule_ProvideAdapterFactory implements Factory<SearchAdapter> {
  private final SearchFragmentModule module;

  private final Provider<SearchFragment> fragmentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * The clock reaches the adapter through its own provider, so the instance used is whatever
   * clockProvider returns at the moment get runs.
   */
  private final Provider<IClock> clockProvider;

  /**
   * The four Scheduler providers that follow share one type, so swapping two in the constructor or
   * create still compiles. get passes them on strictly as ui, io, computation, new.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SearchFragmentModule_ProvideAdapterFactory(SearchFragmentModule module,
      Provider<SearchFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider, Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.clockProvider = clockProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public SearchAdapter get() {
    // Java evaluates these arguments left to right, fragment first and newScheduler last. The null
    // check applies only to the adapter the module returns.
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get(), dateFormatFactoryProvider.get(), clockProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchFragmentModule_ProvideAdapterFactory create(SearchFragmentModule module,
      Provider<SearchFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider, Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new SearchFragmentModule_ProvideAdapterFactory(module, fragmentProvider, dateFormatFactoryProvider, clockProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static SearchAdapter proxyProvideAdapter(SearchFragmentModule instance,
      SearchFragment fragment, DateFormatFactory dateFormatFactory, IClock clock,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment, dateFormatFactory, clock, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
