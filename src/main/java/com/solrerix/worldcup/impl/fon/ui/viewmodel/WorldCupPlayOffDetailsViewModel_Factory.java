/*
 * Builds the play-off details view model from nine dependencies, each held as a javax.inject
 * Provider. A dependency graph creates the factory through the constructor or create, which only
 * store the providers. Each get() call then resolves every provider once, in constructor-parameter
 * order, and passes the nine values to newInstance, which runs the view model constructor.
 * newInstance can also be called directly by code that already holds the dependency objects and
 * needs no provider lookup. The only state is the nine final provider references, so one factory
 * instance can serve any number of get() calls.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC;
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelPlayOffMapper;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldCupPlayOffDetailsViewModel_Factory implements Factory<WorldCupPlayOffDetailsViewModel> {
  /**
   * Providers are stored rather than resolved, so nothing is fetched until get() runs; whether a
   * provider returns a shared or a fresh object is decided by whoever supplies it.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IWorldCupDataUC> worldCupDataUCProvider;

  private final Provider<IWorldCupViewModelPlayOffMapper> playOffVMMapperProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public WorldCupPlayOffDetailsViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IWorldCupDataUC> worldCupDataUCProvider,
      Provider<IWorldCupViewModelPlayOffMapper> playOffVMMapperProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    // Each argument is stored as given with no null check, so a null provider only surfaces as a
    // NullPointerException when get() calls it.
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.worldCupDataUCProvider = worldCupDataUCProvider;
    this.playOffVMMapperProvider = playOffVMMapperProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  /**
   * Returns a new view model on every call, because newInstance always runs the constructor;
   * providers are queried in the constructor's parameter order, so this argument list must keep
   * that order when a dependency is added or moved.
   */
  @Override
  public WorldCupPlayOffDetailsViewModel get() {
    return newInstance(scopesProvider.get(), schedulersProvider.get(), localeManagerProvider.get(), appMetaInfoProvider.get(), sponsorLogoProvider.get(), worldCupDataUCProvider.get(), playOffVMMapperProvider.get(), favouriteTeamFlagLoaderProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static WorldCupPlayOffDetailsViewModel_Factory create(
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IWorldCupDataUC> worldCupDataUCProvider,
      Provider<IWorldCupViewModelPlayOffMapper> playOffVMMapperProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new WorldCupPlayOffDetailsViewModel_Factory(scopesProvider, schedulersProvider, localeManagerProvider, appMetaInfoProvider, sponsorLogoProvider, worldCupDataUCProvider, playOffVMMapperProvider, favouriteTeamFlagLoaderProvider, footerVMDelegateProvider);
  }

  /**
   * The only place the view model constructor is called, shared by get() and by callers with
   * already resolved dependencies, so a constructor signature change is mirrored here first.
   */
  public static WorldCupPlayOffDetailsViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, ILocaleManager localeManager,
      IAppMetaInfo appMetaInfo, ISponsorLogoProvider sponsorLogoProvider,
      IWorldCupDataUC worldCupDataUC, IWorldCupViewModelPlayOffMapper playOffVMMapper,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider,
      IFooterVMDelegate footerVMDelegate) {
    return new WorldCupPlayOffDetailsViewModel(scopesProvider, schedulersProvider, localeManager, appMetaInfo, sponsorLogoProvider, worldCupDataUC, playOffVMMapper, favouriteTeamFlagLoaderProvider, footerVMDelegate);
  }
}
