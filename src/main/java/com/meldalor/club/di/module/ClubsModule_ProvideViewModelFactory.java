/*
 * Supplies an IClubsViewModel to a Dagger graph by delegating to ClubsModule.provideViewModel. A
 * factory is built through create with the module and five providers. Each get() asks every
 * provider for its current value and hands the values to the static proxyProvideViewModel, which
 * calls the module and rejects a null result. The factory keeps no result of its own, so every
 * get() runs the module method again.
 */
package com.meldalor.club.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.club.ui.domain.provider.ILocationProvider;
import com.meldalor.club.ui.view.ClubsFragment;
import com.meldalor.club.ui.viewmodel.IClubsViewModel;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubsModule_ProvideViewModelFactory implements Factory<IClubsViewModel> {
  /**
   * Module instance whose provideViewModel builds the view model; it is fixed at construction and
   * shared by every get() call.
   */
  private final ClubsModule module;

  /**
   * Providers are held rather than values, so the fragment and services are looked up only when
   * get() runs, not when the factory is built.
   */
  private final Provider<ClubsFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ILocationProvider> locationProvider;

  public ClubsModule_ProvideViewModelFactory(ClubsModule module,
      Provider<ClubsFragment> fragmentProvider, Provider<FonProvider> fonProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILocationProvider> locationProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public IClubsViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order:
    // fragment, fon, scopes, schedulers, location.
    return proxyProvideViewModel(module, fragmentProvider.get(), fonProvider.get(), scopesProvider.get(), schedulersProvider.get(), locationProvider.get());
  }

  public static ClubsModule_ProvideViewModelFactory create(ClubsModule module,
      Provider<ClubsFragment> fragmentProvider, Provider<FonProvider> fonProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILocationProvider> locationProvider) {
    return new ClubsModule_ProvideViewModelFactory(module, fragmentProvider, fonProvider, scopesProvider, schedulersProvider, locationProvider);
  }

  public static IClubsViewModel proxyProvideViewModel(ClubsModule instance,
      ClubsFragment fragment, FonProvider fonProvider, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, ILocationProvider locationProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, fonProvider, scopesProvider, schedulersProvider, locationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
