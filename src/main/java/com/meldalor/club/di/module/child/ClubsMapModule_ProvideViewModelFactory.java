/*
 * Supplies an IClubsMapViewModel by delegating to ClubsMapModule.provideViewModel, in the same way
 * as the list factory in this package. The map fragment, a parent IClubsViewModel, a scopes
 * provider and a schedulers provider are stored as providers. They are resolved on each get() call
 * and passed to the static proxyProvideViewModel, which invokes the module and refuses a null
 * return. No instance is cached, so each get() yields whatever the module method returns on that
 * call.
 */
package com.meldalor.club.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.club.ui.view.child.ClubsMapFragment;
import com.meldalor.club.ui.viewmodel.IClubsViewModel;
import com.meldalor.club.ui.viewmodel.child.IClubsMapViewModel;
import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubsMapModule_ProvideViewModelFactory implements Factory<IClubsMapViewModel> {
  private final ClubsMapModule module;

  private final Provider<ClubsMapFragment> fragmentProvider;

  /**
   * Source of the parent view model; because it is read inside get(), the parent is obtained only
   * when a map view model is requested.
   */
  private final Provider<IClubsViewModel> parentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public ClubsMapModule_ProvideViewModelFactory(ClubsMapModule module,
      Provider<ClubsMapFragment> fragmentProvider, Provider<IClubsViewModel> parentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.parentProvider = parentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IClubsMapViewModel get() {
    return proxyProvideViewModel(module, fragmentProvider.get(), parentProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static ClubsMapModule_ProvideViewModelFactory create(ClubsMapModule module,
      Provider<ClubsMapFragment> fragmentProvider, Provider<IClubsViewModel> parentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    // Static counterpart of the constructor; it stores the module and providers without resolving
    // any of them.
    return new ClubsMapModule_ProvideViewModelFactory(module, fragmentProvider, parentProvider, scopesProvider, schedulersProvider);
  }

  public static IClubsMapViewModel proxyProvideViewModel(ClubsMapModule instance,
      ClubsMapFragment fragment, IClubsViewModel parent, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, parent, scopesProvider, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
