/*
 * Builds an IClubsSearchViewModel from a ClubsSearchFragment, a clubs cache and four schedulers,
 * all taken from providers when get runs and passed to
 * ClubsSearchModule.providesClubsSearchViewModel. The constructor and create only keep references.
 * The static proxy does the same module call with values that are already resolved. Either path
 * refuses to return null.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.IClubsCache;
import com.meldalor.ui.view.fragment.ClubsSearchFragment;
import com.meldalor.ui.viewmodel.contract.IClubsSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClubsSearchModule_ProvidesClubsSearchViewModelFactory implements Factory<IClubsSearchViewModel> {
  private final ClubsSearchModule module;

  private final Provider<ClubsSearchFragment> fragmentProvider;

  private final Provider<IClubsCache> clubsCacheProvider;

  /**
   * The ui, io, computation and new scheduler providers all share one type, so their order here,
   * in the constructor, in create and in get must match the module method's parameters position
   * for position.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public ClubsSearchModule_ProvidesClubsSearchViewModelFactory(
      ClubsSearchModule module,
      Provider<ClubsSearchFragment> fragmentProvider,
      Provider<IClubsCache> clubsCacheProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Plain assignment with no null checks. A missing provider is detected only when get
    // dereferences it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.clubsCacheProvider = clubsCacheProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IClubsSearchViewModel get() {
    // The fragment and the cache are fetched before the schedulers, in argument order, and the
    // providers are queried again on every call. A provider that throws stops the call before the
    // module method runs. A null view model makes checkNotNull throw with the message below.
    return Preconditions.checkNotNull(
        module.providesClubsSearchViewModel(
            fragmentProvider.get(),
            clubsCacheProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor and takes its arguments in the same order.
   */
  public static ClubsSearchModule_ProvidesClubsSearchViewModelFactory create(
      ClubsSearchModule module,
      Provider<ClubsSearchFragment> fragmentProvider,
      Provider<IClubsCache> clubsCacheProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ClubsSearchModule_ProvidesClubsSearchViewModelFactory(module, fragmentProvider, clubsCacheProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link ClubsSearchModule#providesClubsSearchViewModel(ClubsSearchFragment,IClubsCache,Scheduler,Scheduler,Scheduler,Scheduler)}. */
  public static IClubsSearchViewModel proxyProvidesClubsSearchViewModel(ClubsSearchModule instance, ClubsSearchFragment fragment, IClubsCache clubsCache, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Uses the caller's instances instead of providers but keeps the same non-null guarantee.
    return Preconditions.checkNotNull(instance.providesClubsSearchViewModel(fragment, clubsCache, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
