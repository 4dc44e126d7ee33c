/*
 * Builds WorldCupOverviewDetailsViewModel instances for Dagger from eight providers. Unlike the
 * group-stage factory, it takes no SavedStateHandle or footer delegate. create() or the
 * constructor stores the providers, and get() resolves each one once per call. newInstance() then
 * passes the values to the view-model constructor, so every get() call yields a new view model.
 * The sponsor-logo provider comes third here rather than sixth, so parameter order differs from
 * the group-stage factory.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC;
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelGroupStageMapper;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldCupOverviewDetailsViewModel_Factory implements Factory<WorldCupOverviewDetailsViewModel> {
  /**
   * Eight final provider fields, one per constructor parameter of the overview view model, each
   * set once in the constructor and read only in get().
   */
  private final Provider<IWorldCupDataUC> worldCupDataUCProvider;

  private final Provider<IWorldCupViewModelGroupStageMapper> groupStageMapperProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Keeps the providers unresolved until get(), so creating the factory has no side effects on the
   * dependency graph.
   */
  public WorldCupOverviewDetailsViewModel_Factory(
      Provider<IWorldCupDataUC> worldCupDataUCProvider,
      Provider<IWorldCupViewModelGroupStageMapper> groupStageMapperProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.worldCupDataUCProvider = worldCupDataUCProvider;
    this.groupStageMapperProvider = groupStageMapperProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Queries each provider once, in newInstance() parameter order. A failing provider aborts
   * construction and its exception reaches the caller.
   */
  @Override
  public WorldCupOverviewDetailsViewModel get() {
    return newInstance(worldCupDataUCProvider.get(), groupStageMapperProvider.get(), sponsorLogoProvider.get(), appMetaInfoProvider.get(), localeManagerProvider.get(), favouriteTeamFlagLoaderProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor; it returns a new factory object on each
   * call.
   */
  public static WorldCupOverviewDetailsViewModel_Factory create(
      Provider<IWorldCupDataUC> worldCupDataUCProvider,
      Provider<IWorldCupViewModelGroupStageMapper> groupStageMapperProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    return new WorldCupOverviewDetailsViewModel_Factory(worldCupDataUCProvider, groupStageMapperProvider, sponsorLogoProvider, appMetaInfoProvider, localeManagerProvider, favouriteTeamFlagLoaderProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Constructs the view model from already resolved values without touching any provider.
   * Parameter order must track the WorldCupOverviewDetailsViewModel constructor.
   */
  public static WorldCupOverviewDetailsViewModel newInstance(IWorldCupDataUC worldCupDataUC,
      IWorldCupViewModelGroupStageMapper groupStageMapper, ISponsorLogoProvider sponsorLogoProvider,
      IAppMetaInfo appMetaInfo, ILocaleManager localeManager,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    return new WorldCupOverviewDetailsViewModel(worldCupDataUC, groupStageMapper, sponsorLogoProvider, appMetaInfo, localeManager, favouriteTeamFlagLoaderProvider, scopesProvider, schedulersProvider);
  }
}
