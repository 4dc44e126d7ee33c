/*
 * Supplies an IClubsListViewModel by delegating to ClubsListModule.provideViewModel with the list
 * fragment, a parent IClubsViewModel, a scopes provider and a schedulers provider. get() resolves
 * all four providers at call time and passes them to the static proxyProvideViewModel, which
 * forwards to the module and fails on a null result. The parent comes from a Provider of the same
 * IClubsViewModel type that the ClubsModule factory produces, so the child view model is built
 * with access to a parent view model.
 */
package com.meldalor.club.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.club.ui.view.child.ClubsListFragment;
import com.meldalor.club.ui.viewmodel.IClubsViewModel;
import com.meldalor.club.ui.viewmodel.child.IClubsListViewModel;
import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubsListModule_ProvideViewModelFactory implements Factory<IClubsListViewModel> {
  private final ClubsListModule module;

  private final Provider<ClubsListFragment> fragmentProvider;

  /**
   * Parent view model handed to the child's provideViewModel; it is read on each get(), not
   * captured when the factory is made.
   */
  private final Provider<IClubsViewModel> parentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public ClubsListModule_ProvideViewModelFactory(ClubsListModule module,
      Provider<ClubsListFragment> fragmentProvider, Provider<IClubsViewModel> parentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.parentProvider = parentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IClubsListViewModel get() {
    return proxyProvideViewModel(module, fragmentProvider.get(), parentProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static ClubsListModule_ProvideViewModelFactory create(ClubsListModule module,
      Provider<ClubsListFragment> fragmentProvider, Provider<IClubsViewModel> parentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    return new ClubsListModule_ProvideViewModelFactory(module, fragmentProvider, parentProvider, scopesProvider, schedulersProvider);
  }

  public static IClubsListViewModel proxyProvideViewModel(ClubsListModule instance,
      ClubsListFragment fragment, IClubsViewModel parent, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    // checkNotNull makes a null from provideViewModel fail here with the given message, so it
    // never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, parent, scopesProvider, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
