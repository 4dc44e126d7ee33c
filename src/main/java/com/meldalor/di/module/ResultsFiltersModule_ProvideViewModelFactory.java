/*
 * Produces an IResultsFiltersViewModel through ResultsFiltersModule.provideViewModel, feeding it
 * the fragment plus four schedulers. Providers are stored at construction and only read in get, so
 * values are resolved on each request rather than when the factory is built. Every get call
 * invokes the module anew and fails with NullPointerException if it returns null.
 * proxyProvideViewModel does the same for values passed in directly.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.ResultsFiltersFragment;
import com.meldalor.ui.viewmodel.contract.IResultsFiltersViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ResultsFiltersModule_ProvideViewModelFactory implements Factory<IResultsFiltersViewModel> {
  private final ResultsFiltersModule module;

  private final Provider<ResultsFiltersFragment> fragmentProvider;

  /**
   * The ui, io, computation and new schedulers arrive as four providers of the same Scheduler
   * type. Only their position in the constructor and create parameter lists keeps them apart, and
   * swapping two still compiles.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public ResultsFiltersModule_ProvideViewModelFactory(ResultsFiltersModule module,
      Provider<ResultsFiltersFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IResultsFiltersViewModel get() {
    // Arguments are evaluated left to right, so the fragment provider is asked first and the
    // new-scheduler provider last, before the module method runs.
    return Preconditions.checkNotNull(
        module.provideViewModel(fragmentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsFiltersModule_ProvideViewModelFactory create(ResultsFiltersModule module,
      Provider<ResultsFiltersFragment> fragmentProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ResultsFiltersModule_ProvideViewModelFactory(module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IResultsFiltersViewModel proxyProvideViewModel(ResultsFiltersModule instance,
      ResultsFiltersFragment fragment, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
