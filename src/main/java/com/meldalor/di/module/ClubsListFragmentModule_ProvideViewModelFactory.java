/*
 * Builds the clubs list view model by passing the ClubsListFragment, an IClubsCache and four
 * RxJava schedulers to ClubsListFragmentModule.provideViewModel. The providers are stored at
 * construction and resolved only inside get(), in parameter order, so building the factory touches
 * none of them. A null view model causes a NullPointerException. proxyProvideViewModel performs
 * the same module call and check on values the caller resolved itself.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.IClubsCache;
import com.meldalor.ui.view.fragment.ClubsListFragment;
import com.meldalor.ui.viewmodel.contract.IClubsListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClubsListFragmentModule_ProvideViewModelFactory implements Factory<IClubsListViewModel> {
  private final ClubsListFragmentModule module;

  private final Provider<ClubsListFragment> fragmentProvider;

  /**
   * Clubs cache provider, resolved second, after the fragment and before the schedulers.
   */
  private final Provider<IClubsCache> clubsCacheProvider;

  /**
   * The four schedulers share one type, so a misordered argument still compiles; keep ui, io,
   * computation and new aligned across the constructor, create() and provideViewModel.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public ClubsListFragmentModule_ProvideViewModelFactory(ClubsListFragmentModule module,
      Provider<ClubsListFragment> fragmentProvider, Provider<IClubsCache> clubsCacheProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.clubsCacheProvider = clubsCacheProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * No caching: each call fetches all six dependencies again and runs the module method anew.
   */
  @Override
  public IClubsListViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(fragmentProvider.get(), clubsCacheProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards straight to the constructor in the same argument order; no provider is read.
   */
  public static ClubsListFragmentModule_ProvideViewModelFactory create(
      ClubsListFragmentModule module, Provider<ClubsListFragment> fragmentProvider,
      Provider<IClubsCache> clubsCacheProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ClubsListFragmentModule_ProvideViewModelFactory(module, fragmentProvider, clubsCacheProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Accepts values that are already resolved and passes them through unchanged; a null result
   * still raises the NullPointerException.
   */
  public static IClubsListViewModel proxyProvideViewModel(ClubsListFragmentModule instance,
      ClubsListFragment fragment, IClubsCache clubsCache, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, clubsCache, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
