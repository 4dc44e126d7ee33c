/*
 * Supplies the view model for the clubs map screen through ClubsMapModule.provideViewModel, using
 * the ClubsMapFragment, the parent IClubsViewModel, and scope and scheduler providers. It follows
 * the same steps as the list-screen factory but passes no footer delegate. get() resolves the four
 * providers and calls the static provideViewModel, which rejects a null result.
 */
package com.meldalor.feature.club.impl.di.module.child;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.feature.club.impl.ui.view.child.ClubsMapFragment;
import com.meldalor.feature.club.impl.ui.viewmodel.IClubsViewModel;
import com.meldalor.feature.club.impl.ui.viewmodel.child.IClubsMapViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubsMapModule_ProvideViewModelFactory implements Factory<IClubsMapViewModel> {
  private final ClubsMapModule module;

  private final Provider<ClubsMapFragment> fragmentProvider;

  /**
   * This is the same parent type the list screen receives, so a map view model needs an
   * IClubsViewModel that can be resolved when get() runs.
   */
  private final Provider<IClubsViewModel> parentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public ClubsMapModule_ProvideViewModelFactory(ClubsMapModule module,
      Provider<ClubsMapFragment> fragmentProvider, Provider<IClubsViewModel> parentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.parentProvider = parentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IClubsMapViewModel get() {
    // Every call reads each provider again; this class holds no built view model.
    return provideViewModel(module, fragmentProvider.get(), parentProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static ClubsMapModule_ProvideViewModelFactory create(ClubsMapModule module,
      Provider<ClubsMapFragment> fragmentProvider, Provider<IClubsViewModel> parentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new ClubsMapModule_ProvideViewModelFactory(module, fragmentProvider, parentProvider, scopesProvider, schedulersProvider);
  }

  public static IClubsMapViewModel provideViewModel(ClubsMapModule instance,
      ClubsMapFragment fragment, IClubsViewModel parent, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    // checkNotNullFromProvides throws NullPointerException on a null module result; otherwise the
    // value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, parent, scopesProvider, schedulersProvider));
  }
}
