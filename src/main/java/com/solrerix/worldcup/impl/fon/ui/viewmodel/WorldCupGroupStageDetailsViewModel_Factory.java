/*
 * Builds WorldCupGroupStageDetailsViewModel instances for Dagger from ten injected providers: data
 * use case, group-stage mapper, app meta info, locale manager, saved state, sponsor logos,
 * favourite-team flag loader, footer delegate, scopes and schedulers. create() and the public
 * constructor store the providers. get() resolves each one on every call and forwards the values
 * to newInstance(), which invokes the view-model constructor. Because newInstance() uses `new`
 * each time, every get() call returns a distinct view model even when the underlying dependencies
 * are shared. The only state is the set of final provider fields.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC;
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelGroupStageMapper;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldCupGroupStageDetailsViewModel_Factory implements Factory<WorldCupGroupStageDetailsViewModel> {
  /**
   * Supplies the data use case, the first constructor argument; each of the ten provider fields is
   * assigned once in the constructor and never reassigned.
   */
  private final Provider<IWorldCupDataUC> worldCupDataUCProvider;

  private final Provider<IWorldCupViewModelGroupStageMapper> groupStageMapperProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  /**
   * Here the SavedStateHandle is the fifth argument, not the first as in the event-details
   * factory, so argument positions cannot be copied between these factories.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  /**
   * Field and parameter use the spelling "favourite" while the type uses "Favorite"; the names
   * only need to line up inside this class.
   */
  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers creation of
   * any dependency.
   */
  public WorldCupGroupStageDetailsViewModel_Factory(
      Provider<IWorldCupDataUC> worldCupDataUCProvider,
      Provider<IWorldCupViewModelGroupStageMapper> groupStageMapperProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.worldCupDataUCProvider = worldCupDataUCProvider;
    this.groupStageMapperProvider = groupStageMapperProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Resolves all ten dependencies eagerly in one call. If any provider throws, no view model is
   * created and the exception propagates to the caller.
   */
  @Override
  public WorldCupGroupStageDetailsViewModel get() {
    return newInstance(worldCupDataUCProvider.get(), groupStageMapperProvider.get(), appMetaInfoProvider.get(), localeManagerProvider.get(), savedStateHandleProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), footerVMDelegateProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  /**
   * Static alternative to the constructor with identical parameter order; it allocates a new
   * factory each time.
   */
  public static WorldCupGroupStageDetailsViewModel_Factory create(
      Provider<IWorldCupDataUC> worldCupDataUCProvider,
      Provider<IWorldCupViewModelGroupStageMapper> groupStageMapperProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    return new WorldCupGroupStageDetailsViewModel_Factory(worldCupDataUCProvider, groupStageMapperProvider, appMetaInfoProvider, localeManagerProvider, savedStateHandleProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, footerVMDelegateProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Direct construction path that bypasses the providers. The ten parameters are forwarded to the
   * WorldCupGroupStageDetailsViewModel constructor in the order declared here, which must match
   * that constructor.
   */
  public static WorldCupGroupStageDetailsViewModel newInstance(IWorldCupDataUC worldCupDataUC,
      IWorldCupViewModelGroupStageMapper groupStageMapper, IAppMetaInfo appMetaInfo,
      ILocaleManager localeManager, SavedStateHandle savedStateHandle,
      ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider, IFooterVMDelegate footerVMDelegate,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider) {
    return new WorldCupGroupStageDetailsViewModel(worldCupDataUC, groupStageMapper, appMetaInfo, localeManager, savedStateHandle, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, footerVMDelegate, scopesProvider, schedulersProvider);
  }
}
