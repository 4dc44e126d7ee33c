/*
 * Supplies an IResultsViewModel by handing ResultsModule.provideViewModel the fragment, a
 * ResultsManager, an IDisciplineDataProvider and four schedulers. The constructor and create store
 * providers only, so nothing is resolved until get runs. Each get call then resolves every
 * provider, calls the module once and throws NullPointerException with the message shown if the
 * result is null. proxyProvideViewModel offers the same call and check for ready instances.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.IDisciplineDataProvider;
import com.meldalor.sdk.ResultsManager;
import com.meldalor.ui.view.fragment.ResultsFragment;
import com.meldalor.ui.viewmodel.contract.IResultsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ResultsModule_ProvideViewModelFactory implements Factory<IResultsViewModel> {
  private final ResultsModule module;

  private final Provider<ResultsFragment> fragmentProvider;

  /**
   * Held as a provider like the rest, so a ResultsManager is obtained only when get runs, not when
   * this factory is built.
   */
  private final Provider<ResultsManager> resultsManagerProvider;

  private final Provider<IDisciplineDataProvider> disciplinesProvider;

  /**
   * Four providers of one Scheduler type follow, and the compiler cannot tell them apart. Callers
   * of the constructor and create must keep the ui, io, computation, new order that get relies on.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public ResultsModule_ProvideViewModelFactory(ResultsModule module,
      Provider<ResultsFragment> fragmentProvider, Provider<ResultsManager> resultsManagerProvider,
      Provider<IDisciplineDataProvider> disciplinesProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultsManagerProvider = resultsManagerProvider;
    this.disciplinesProvider = disciplinesProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IResultsViewModel get() {
    // Left-to-right evaluation means the results manager and discipline provider are resolved
    // before any scheduler. An exception from one provider leaves the later ones unqueried and the
    // module method uncalled.
    return Preconditions.checkNotNull(
        module.provideViewModel(fragmentProvider.get(), resultsManagerProvider.get(), disciplinesProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsModule_ProvideViewModelFactory create(ResultsModule module,
      Provider<ResultsFragment> fragmentProvider, Provider<ResultsManager> resultsManagerProvider,
      Provider<IDisciplineDataProvider> disciplinesProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ResultsModule_ProvideViewModelFactory(module, fragmentProvider, resultsManagerProvider, disciplinesProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IResultsViewModel proxyProvideViewModel(ResultsModule instance,
      ResultsFragment fragment, ResultsManager resultsManager,
      IDisciplineDataProvider disciplines, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, resultsManager, disciplines, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
