/*
 * Builds the schedule details view model from thirteen dependencies, each held as a javax.inject
 * Provider. The dependencies are a SavedStateHandle, delegates for unauthorized controls, the
 * schedule, the bet bottom sheet and the footer, plus scopes, schedulers, locale, data use case,
 * app meta info, a sport mapper, sponsor logos and favourite flags. The constructor or create only
 * stores the providers. Each get() then resolves all thirteen and passes them to newInstance,
 * which runs the view model constructor. The factory holds nothing beyond these final references,
 * so it can be reused across calls.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC;
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupScheduleVMDelegate;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.line.impl.fon.ui.delegate.LineBottomSheetBetVMDelegate;
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldCupScheduleDetailsViewModel_Factory implements Factory<WorldCupScheduleDetailsViewModel> {
  /**
   * SavedStateHandle arrives through a provider like every other dependency, so the view model
   * receives whichever handle the supplying graph binds.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IWorldCupScheduleVMDelegate> worldCupScheduleVMDelegateProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IWorldCupDataUC> worldCupDataUCProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ISportViewModelCommonMapper> sportCommonMapperProvider;

  /**
   * Unlike the other dependencies, this one is requested as the concrete
   * LineBottomSheetBetVMDelegate class rather than an interface type.
   */
  private final Provider<LineBottomSheetBetVMDelegate> betDelegateProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  public WorldCupScheduleDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IWorldCupScheduleVMDelegate> worldCupScheduleVMDelegateProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IWorldCupDataUC> worldCupDataUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISportViewModelCommonMapper> sportCommonMapperProvider,
      Provider<LineBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider) {
    // Assignments only; no provider is called or null-checked here, so a null provider shows up as
    // a NullPointerException at the first get().
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.worldCupScheduleVMDelegateProvider = worldCupScheduleVMDelegateProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.worldCupDataUCProvider = worldCupDataUCProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.sportCommonMapperProvider = sportCommonMapperProvider;
    this.betDelegateProvider = betDelegateProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
  }

  /**
   * Each call resolves all thirteen providers in constructor-parameter order and builds a fresh
   * view model; the factory caches no instance, so repeated calls yield distinct view models even
   * when some providers hand back shared objects.
   */
  @Override
  public WorldCupScheduleDetailsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), unauthorizedControlsVMDelegateProvider.get(), scopesProvider.get(), schedulersProvider.get(), worldCupScheduleVMDelegateProvider.get(), localeManagerProvider.get(), worldCupDataUCProvider.get(), appMetaInfoProvider.get(), sportCommonMapperProvider.get(), betDelegateProvider.get(), footerVMDelegateProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get());
  }

  /**
   * Static counterpart of the constructor; its parameters are passed through by position, so their
   * order must match the constructor's.
   */
  public static WorldCupScheduleDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IWorldCupScheduleVMDelegate> worldCupScheduleVMDelegateProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IWorldCupDataUC> worldCupDataUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISportViewModelCommonMapper> sportCommonMapperProvider,
      Provider<LineBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider) {
    return new WorldCupScheduleDetailsViewModel_Factory(savedStateHandleProvider, unauthorizedControlsVMDelegateProvider, scopesProvider, schedulersProvider, worldCupScheduleVMDelegateProvider, localeManagerProvider, worldCupDataUCProvider, appMetaInfoProvider, sportCommonMapperProvider, betDelegateProvider, footerVMDelegateProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider);
  }

  /**
   * The single call site of the view model constructor, used by get() and by callers holding
   * already resolved dependencies; adding or reordering a constructor parameter means updating
   * this signature, the fields, the factory constructor, create and get() together.
   */
  public static WorldCupScheduleDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IWorldCupScheduleVMDelegate worldCupScheduleVMDelegate, ILocaleManager localeManager,
      IWorldCupDataUC worldCupDataUC, IAppMetaInfo appMetaInfo,
      ISportViewModelCommonMapper sportCommonMapper, LineBottomSheetBetVMDelegate betDelegate,
      IFooterVMDelegate footerVMDelegate, ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider) {
    return new WorldCupScheduleDetailsViewModel(savedStateHandle, unauthorizedControlsVMDelegate, scopesProvider, schedulersProvider, worldCupScheduleVMDelegate, localeManager, worldCupDataUC, appMetaInfo, sportCommonMapper, betDelegate, footerVMDelegate, sponsorLogoProvider, favouriteTeamFlagLoaderProvider);
  }
}
