/*
 * Builds an IClubsViewModel on demand by resolving a ClubsBaseFragment, a FonProvider, a location
 * provider, a clubs cache and four schedulers, then passing them to
 * ClubsModule.providesClubsViewModel. Construction only stores the providers, and resolution
 * happens inside get on every call. The proxy method runs the same module call with values the
 * caller already holds. Both paths turn a null view model into a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.cache.contract.IClubsCache;
import com.meldalor.data.provider.contract.ILocationProvider;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.ClubsBaseFragment;
import com.meldalor.ui.viewmodel.contract.IClubsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClubsModule_ProvidesClubsViewModelFactory implements Factory<IClubsViewModel> {
  private final ClubsModule module;

  /**
   * The field is typed as the base fragment, so any ClubsBaseFragment subtype bound for it
   * satisfies this dependency.
   */
  private final Provider<ClubsBaseFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  /**
   * Here the location provider comes before the clubs cache, which is the reverse of the map view
   * model factory above. The order must follow the parameters of providesClubsViewModel.
   */
  private final Provider<ILocationProvider> locationProvider;

  private final Provider<IClubsCache> clubsCacheProvider;

  /**
   * All four scheduler providers share the Scheduler type, so a mix-up among them would still
   * compile. The ui, io, computation, new order is the only thing that keeps them apart.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public ClubsModule_ProvidesClubsViewModelFactory(
      ClubsModule module,
      Provider<ClubsBaseFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<ILocationProvider> locationProvider,
      Provider<IClubsCache> clubsCacheProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Stores the references only, with no validation. A null provider fails later, inside get.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.locationProvider = locationProvider;
    this.clubsCacheProvider = clubsCacheProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IClubsViewModel get() {
    // Providers are queried left to right on every call, and the module method runs anew each
    // time. If a provider throws, the module method is never called. A null return triggers the
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesClubsViewModel(
            fragmentProvider.get(),
            fonProvider.get(),
            locationProvider.get(),
            clubsCacheProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper over the constructor that keeps the same argument order.
   */
  public static ClubsModule_ProvidesClubsViewModelFactory create(
      ClubsModule module,
      Provider<ClubsBaseFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<ILocationProvider> locationProvider,
      Provider<IClubsCache> clubsCacheProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ClubsModule_ProvidesClubsViewModelFactory(module, fragmentProvider, fonProvider, locationProvider, clubsCacheProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link ClubsModule#providesClubsViewModel(ClubsBaseFragment,FonProvider,ILocationProvider,IClubsCache,Scheduler,Scheduler,Scheduler,Scheduler)}. */
  public static IClubsViewModel proxyProvidesClubsViewModel(ClubsModule instance, ClubsBaseFragment fragment, FonProvider fonProvider, ILocationProvider locationProvider, IClubsCache clubsCache, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Bypasses the providers, but keeps the guarantee that a null view model is rejected rather
    // than returned.
    return Preconditions.checkNotNull(instance.providesClubsViewModel(fragment, fonProvider, locationProvider, clubsCache, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
