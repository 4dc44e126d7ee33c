/*
 * Supplies an ILineTournamentsListViewModel from
 * LineTournamentsListFragmentModule.provideViewModel, giving it the list fragment, the parent
 * pager view model, a LineFilterFactory and four schedulers. The constructor and create() only
 * store the providers. get() resolves them in parameter order and rejects a null result, while
 * proxyProvideViewModel takes values that are already resolved. The parent pager view model comes
 * through a Provider, so the provider wired in, not this class, decides which pager view model the
 * list receives.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.impl.LineFilterFactory;
import com.meldalor.ui.view.fragment.LineTournamentsListFragment;
import com.meldalor.ui.viewmodel.contract.ILineTournamentsListViewModel;
import com.meldalor.ui.viewmodel.contract.ILineTournamentsPagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LineTournamentsListFragmentModule_ProvideViewModelFactory implements Factory<ILineTournamentsListViewModel> {
  private final LineTournamentsListFragmentModule module;

  private final Provider<LineTournamentsListFragment> fragmentProvider;

  /**
   * Resolved on each get(). If the list view model has to share state with its pager, this
   * provider must return the same pager view model instance every time.
   */
  private final Provider<ILineTournamentsPagerViewModel> parentViewModelProvider;

  private final Provider<LineFilterFactory> lineFilterFactoryProvider;

  /**
   * The four Scheduler providers share one type and differ only by position. ui, io, computation
   * and new must stay in this order in the constructor, create() and the module call, or the wrong
   * scheduler is passed without a compile error.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public LineTournamentsListFragmentModule_ProvideViewModelFactory(LineTournamentsListFragmentModule module, Provider<LineTournamentsListFragment> fragmentProvider, Provider<ILineTournamentsPagerViewModel> parentViewModelProvider, Provider<LineFilterFactory> lineFilterFactoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.parentViewModelProvider = parentViewModelProvider;
    this.lineFilterFactoryProvider = lineFilterFactoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ILineTournamentsListViewModel get() {
    // The parent view model is fetched after the fragment and before the filter factory. If
    // fetching it throws, the filter factory and the schedulers are never requested. A null list
    // view model throws NullPointerException.
    return Preconditions.checkNotNull(module.provideViewModel(fragmentProvider.get(), parentViewModelProvider.get(), lineFilterFactoryProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LineTournamentsListFragmentModule_ProvideViewModelFactory create(LineTournamentsListFragmentModule module, Provider<LineTournamentsListFragment> fragmentProvider, Provider<ILineTournamentsPagerViewModel> parentViewModelProvider, Provider<LineFilterFactory> lineFilterFactoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new LineTournamentsListFragmentModule_ProvideViewModelFactory(module, fragmentProvider, parentViewModelProvider, lineFilterFactoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Direct call for callers that already hold all seven values. It skips every Provider but keeps
   * the null check.
   */
  public static ILineTournamentsListViewModel proxyProvideViewModel(LineTournamentsListFragmentModule instance, LineTournamentsListFragment fragment, ILineTournamentsPagerViewModel parentViewModel, LineFilterFactory lineFilterFactory, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, parentViewModel, lineFilterFactory, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
