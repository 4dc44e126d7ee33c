/*
 * Supplies the top-level clubs view model by passing six dependencies into
 * ClubsModule.provideViewModel: the ClubsFragment, the clubs data source, scope and scheduler
 * providers, a location provider and runtime data. The constructor only stores the module and the
 * providers. get() resolves each provider once per call, in declaration order, then goes through
 * the static provideViewModel. That static method turns a null return from the module into an
 * exception, so both get() and direct static callers pass the same check.
 */
package com.meldalor.feature.club.impl.di.module;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.RuntimeData;
import com.meldalor.core.api.ui.domain.provider.ILocationProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.feature.club.commons.network.IClubsDataSource;
import com.meldalor.feature.club.impl.ui.view.ClubsFragment;
import com.meldalor.feature.club.impl.ui.viewmodel.IClubsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubsModule_ProvideViewModelFactory implements Factory<IClubsViewModel> {
  private final ClubsModule module;

  private final Provider<ClubsFragment> fragmentProvider;

  /**
   * Typed as the IClubsDataSource interface, so the module receives whatever implementation the
   * graph binds to it.
   */
  private final Provider<IClubsDataSource> dataSourceProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ILocationProvider> locationProvider;

  private final Provider<RuntimeData> runtimeDataProvider;

  public ClubsModule_ProvideViewModelFactory(ClubsModule module,
      Provider<ClubsFragment> fragmentProvider, Provider<IClubsDataSource> dataSourceProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILocationProvider> locationProvider, Provider<RuntimeData> runtimeDataProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.locationProvider = locationProvider;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  @Override
  public IClubsViewModel get() {
    // Nothing is cached here: each get() asks every provider again and returns whatever
    // provideViewModel yields for that set, which may be a new view model each time.
    return provideViewModel(module, fragmentProvider.get(), dataSourceProvider.get(), scopesProvider.get(), schedulersProvider.get(), locationProvider.get(), runtimeDataProvider.get());
  }

  public static ClubsModule_ProvideViewModelFactory create(ClubsModule module,
      Provider<ClubsFragment> fragmentProvider, Provider<IClubsDataSource> dataSourceProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILocationProvider> locationProvider, Provider<RuntimeData> runtimeDataProvider) {
    return new ClubsModule_ProvideViewModelFactory(module, fragmentProvider, dataSourceProvider, scopesProvider, schedulersProvider, locationProvider, runtimeDataProvider);
  }

  public static IClubsViewModel provideViewModel(ClubsModule instance, ClubsFragment fragment,
      IClubsDataSource dataSource, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, ILocationProvider locationProvider,
      RuntimeData runtimeData) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, dataSource, scopesProvider, schedulersProvider, locationProvider, runtimeData));
  }
}
