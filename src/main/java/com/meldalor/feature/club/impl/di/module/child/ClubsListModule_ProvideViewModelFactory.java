/*
 * Supplies the view model for the clubs list screen by passing the ClubsListFragment, the parent
 * IClubsViewModel, scope and scheduler providers and a footer view-model delegate into
 * ClubsListModule.provideViewModel. get() draws one value from each provider and goes through the
 * static provideViewModel, which throws if the module returns null. Because of the parent
 * parameter, a list view model can only be built when an IClubsViewModel can be obtained from the
 * same graph at the time get() runs.
 */
package com.meldalor.feature.club.impl.di.module.child;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.feature.club.impl.ui.view.child.ClubsListFragment;
import com.meldalor.feature.club.impl.ui.viewmodel.IClubsViewModel;
import com.meldalor.feature.club.impl.ui.viewmodel.child.IClubsListViewModel;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubsListModule_ProvideViewModelFactory implements Factory<IClubsListViewModel> {
  private final ClubsListModule module;

  private final Provider<ClubsListFragment> fragmentProvider;

  /**
   * Resolved on every get(), so whether the list shares a parent with other screens depends on
   * this provider's scoping, not on this class.
   */
  private final Provider<IClubsViewModel> parentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public ClubsListModule_ProvideViewModelFactory(ClubsListModule module,
      Provider<ClubsListFragment> fragmentProvider, Provider<IClubsViewModel> parentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.parentProvider = parentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public IClubsListViewModel get() {
    // Providers are read in parameter order, and a provider that throws does so before the module
    // method is called.
    return provideViewModel(module, fragmentProvider.get(), parentProvider.get(), scopesProvider.get(), schedulersProvider.get(), footerVMDelegateProvider.get());
  }

  public static ClubsListModule_ProvideViewModelFactory create(ClubsListModule module,
      Provider<ClubsListFragment> fragmentProvider, Provider<IClubsViewModel> parentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new ClubsListModule_ProvideViewModelFactory(module, fragmentProvider, parentProvider, scopesProvider, schedulersProvider, footerVMDelegateProvider);
  }

  public static IClubsListViewModel provideViewModel(ClubsListModule instance,
      ClubsListFragment fragment, IClubsViewModel parent, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IFooterVMDelegate footerVMDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, parent, scopesProvider, schedulersProvider, footerVMDelegate));
  }
}
