/*
 * Builds FavoriteTeamsViewModel objects for Dagger from six dependencies: the scope and scheduler
 * providers, three favorite-team use cases, and the list mapper. Each dependency is held as a
 * Provider and is only resolved when get() runs. get() then hands the resolved values to the
 * static newInstance, which calls the constructor. create() wraps a set of providers in a new
 * factory without resolving them, so building the factory never builds any dependency.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.feature.favoriteteam.api.domain.usecase.IAllFavoriteTeamsObservableUC;
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamIdsObservableUC;
import com.meldalor.feature.favoriteteam.api.domain.usecase.ISaveFavoriteTeamIdsUC;
import com.meldalor.feature.favoriteteam.impl.fon.ui.mapper.FavoriteTeamListMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteTeamsViewModel_Factory implements Factory<FavoriteTeamsViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IAllFavoriteTeamsObservableUC> allFavoriteTeamsUCProvider;

  private final Provider<ICheckedFavoriteTeamIdsObservableUC> checkedFavoriteTeamIdsUCProvider;

  private final Provider<ISaveFavoriteTeamIdsUC> saveFavoriteTeamListUCProvider;

  private final Provider<FavoriteTeamListMapper> favoriteTeamListMapperProvider;

  /**
   * Each provider reference is kept as given. The order of these parameters fixes which field
   * feeds which constructor argument in get().
   */
  public FavoriteTeamsViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAllFavoriteTeamsObservableUC> allFavoriteTeamsUCProvider,
      Provider<ICheckedFavoriteTeamIdsObservableUC> checkedFavoriteTeamIdsUCProvider,
      Provider<ISaveFavoriteTeamIdsUC> saveFavoriteTeamListUCProvider,
      Provider<FavoriteTeamListMapper> favoriteTeamListMapperProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.allFavoriteTeamsUCProvider = allFavoriteTeamsUCProvider;
    this.checkedFavoriteTeamIdsUCProvider = checkedFavoriteTeamIdsUCProvider;
    this.saveFavoriteTeamListUCProvider = saveFavoriteTeamListUCProvider;
    this.favoriteTeamListMapperProvider = favoriteTeamListMapperProvider;
  }

  @Override
  public FavoriteTeamsViewModel get() {
    // Resolves all six providers, in constructor order, on every call. Because the providers are
    // invoked per call, two get() calls yield two distinct view models and may also yield separate
    // dependency instances.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), allFavoriteTeamsUCProvider.get(), checkedFavoriteTeamIdsUCProvider.get(), saveFavoriteTeamListUCProvider.get(), favoriteTeamListMapperProvider.get());
  }

  public static FavoriteTeamsViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAllFavoriteTeamsObservableUC> allFavoriteTeamsUCProvider,
      Provider<ICheckedFavoriteTeamIdsObservableUC> checkedFavoriteTeamIdsUCProvider,
      Provider<ISaveFavoriteTeamIdsUC> saveFavoriteTeamListUCProvider,
      Provider<FavoriteTeamListMapper> favoriteTeamListMapperProvider) {
    return new FavoriteTeamsViewModel_Factory(scopesProvider, schedulersProvider, allFavoriteTeamsUCProvider, checkedFavoriteTeamIdsUCProvider, saveFavoriteTeamListUCProvider, favoriteTeamListMapperProvider);
  }

  /**
   * This static entry point skips the providers entirely and suits callers that already hold the
   * six resolved dependencies. It passes the arguments to the constructor unchanged and in the
   * same order.
   */
  public static FavoriteTeamsViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IAllFavoriteTeamsObservableUC allFavoriteTeamsUC,
      ICheckedFavoriteTeamIdsObservableUC checkedFavoriteTeamIdsUC,
      ISaveFavoriteTeamIdsUC saveFavoriteTeamListUC, FavoriteTeamListMapper favoriteTeamListMapper) {
    return new FavoriteTeamsViewModel(scopesProvider, schedulersProvider, allFavoriteTeamsUC, checkedFavoriteTeamIdsUC, saveFavoriteTeamListUC, favoriteTeamListMapper);
  }
}
