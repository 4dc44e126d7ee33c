/*
 * Builds an IClubsMapViewModel on demand by taking a fragment, a FonProvider, a clubs cache, a
 * location provider and four schedulers from their providers and passing them to
 * ClubsMapFragmentModule.provideViewModel. The constructor and create only store the module and
 * the providers, and nothing is resolved until get runs. Both get and proxyProvideViewModel reject
 * a null result from the module, so neither path ever hands null to its caller.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.IClubsCache;
import com.meldalor.data.provider.contract.ILocationProvider;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.ClubsMapFragment;
import com.meldalor.ui.viewmodel.contract.IClubsMapViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClubsMapFragmentModule_ProvideViewModelFactory implements Factory<IClubsMapViewModel> {
  private final ClubsMapFragmentModule module;

  private final Provider<ClubsMapFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IClubsCache> clubsCacheProvider;

  private final Provider<ILocationProvider> locationProvider;

  /**
   * The four Scheduler providers share one type, so only their position tells them apart and the
   * compiler cannot catch a swap. The constructor, create and get must all keep the ui, io,
   * computation, new order.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public ClubsMapFragmentModule_ProvideViewModelFactory(
      ClubsMapFragmentModule module,
      Provider<ClubsMapFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IClubsCache> clubsCacheProvider,
      Provider<ILocationProvider> locationProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // References are stored as given, with no null check. A null provider only shows up as a
    // NullPointerException once get dereferences it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.clubsCacheProvider = clubsCacheProvider;
    this.locationProvider = locationProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IClubsMapViewModel get() {
    // Each call asks every provider again and calls the module method again, because this factory
    // keeps no instance of its own. Java evaluates the arguments left to right, so the fragment is
    // fetched first. If any provider throws, the later providers and the module method are not
    // reached. A null result makes checkNotNull throw a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            fonProvider.get(),
            clubsCacheProvider.get(),
            locationProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that takes the same parameters in the same order and
   * adds no checks.
   */
  public static ClubsMapFragmentModule_ProvideViewModelFactory create(
      ClubsMapFragmentModule module,
      Provider<ClubsMapFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IClubsCache> clubsCacheProvider,
      Provider<ILocationProvider> locationProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ClubsMapFragmentModule_ProvideViewModelFactory(module, fragmentProvider, fonProvider, clubsCacheProvider, locationProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link ClubsMapFragmentModule#provideViewModel(ClubsMapFragment, FonProvider,IClubsCache,ILocationProvider,Scheduler,Scheduler,Scheduler,Scheduler)}. */
  public static IClubsMapViewModel proxyProvideViewModel(ClubsMapFragmentModule instance, ClubsMapFragment fragment, FonProvider fonProvider, IClubsCache clubsCache, ILocationProvider locationProvider, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Takes values that are already resolved instead of providers, for callers that hold the
    // instances, and applies the same null check to the module's result.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, fonProvider, clubsCache, locationProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
