/*
 * Builds a WorldCupViewModel from seventeen dependencies, each held as a javax.inject Provider
 * until an instance is requested. The constructor and create() only store the providers; nothing
 * is resolved until get() runs. get() asks every provider for a value and hands the results, in a
 * fixed order, to newInstance(), which passes them straight into the WorldCupViewModel
 * constructor. Any change to that constructor's parameter list has to be matched in the fields,
 * the constructor and both argument lists below.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC;
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupNewsVMDelegate;
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupOutcomesAndEventsTableVMDelegate;
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupOverviewVMDelegate;
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelPlayOffMapper;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamFlagsObservableUC;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.line.impl.fon.ui.delegate.LineBottomSheetBetVMDelegate;
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One factory object can serve many view model creations, because it keeps no state beyond the
 * providers and resolves them again on every get().
 */
public final class WorldCupViewModel_Factory implements Factory<WorldCupViewModel> {
  /**
   * Each field pairs one provider with one constructor parameter of WorldCupViewModel, and the
   * fields are declared in the same order as those parameters.
   */
  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  private final Provider<LineBottomSheetBetVMDelegate> betDelegateProvider;

  private final Provider<IWorldCupOutcomesAndEventsTableVMDelegate> outcomesAndEventsTableDelegateProvider;

  private final Provider<IWorldCupNewsVMDelegate> worldCupNewsVMDelegateProvider;

  private final Provider<IWorldCupOverviewVMDelegate> worldCupOverviewVMDelegateProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IWorldCupDataUC> worldCupDataUCProvider;

  private final Provider<ICheckedFavoriteTeamFlagsObservableUC> checkedFavouriteTeamFlagsObservableUCProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ISportViewModelCommonMapper> sportCommonMapperProvider;

  private final Provider<IWorldCupViewModelPlayOffMapper> playOffVMMapperProvider;

  /**
   * Like the other providers, this one is asked for its value only inside get(), so the handle
   * used is whatever the provider returns at the moment the view model is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * No provider is called or null-checked here, so a null or failing provider only shows up later,
   * when get() calls it.
   */
  public WorldCupViewModel_Factory(
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<LineBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IWorldCupOutcomesAndEventsTableVMDelegate> outcomesAndEventsTableDelegateProvider,
      Provider<IWorldCupNewsVMDelegate> worldCupNewsVMDelegateProvider,
      Provider<IWorldCupOverviewVMDelegate> worldCupOverviewVMDelegateProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IWorldCupDataUC> worldCupDataUCProvider,
      Provider<ICheckedFavoriteTeamFlagsObservableUC> checkedFavouriteTeamFlagsObservableUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISportViewModelCommonMapper> sportCommonMapperProvider,
      Provider<IWorldCupViewModelPlayOffMapper> playOffVMMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.betDelegateProvider = betDelegateProvider;
    this.outcomesAndEventsTableDelegateProvider = outcomesAndEventsTableDelegateProvider;
    this.worldCupNewsVMDelegateProvider = worldCupNewsVMDelegateProvider;
    this.worldCupOverviewVMDelegateProvider = worldCupOverviewVMDelegateProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.worldCupDataUCProvider = worldCupDataUCProvider;
    this.checkedFavouriteTeamFlagsObservableUCProvider = checkedFavouriteTeamFlagsObservableUCProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.sportCommonMapperProvider = sportCommonMapperProvider;
    this.playOffVMMapperProvider = playOffVMMapperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Every call to get() queries all providers again; an unscoped dependency is therefore new for
   * each view model, while a scoped one may be shared.
   */
  @Override
  public WorldCupViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order,
    // and any side effects of creating a dependency follow that order; if one provider throws, the
    // later ones are never called and no view model is built.
    return newInstance(unauthorizedControlsVMDelegateProvider.get(), betDelegateProvider.get(), outcomesAndEventsTableDelegateProvider.get(), worldCupNewsVMDelegateProvider.get(), worldCupOverviewVMDelegateProvider.get(), localeManagerProvider.get(), worldCupDataUCProvider.get(), checkedFavouriteTeamFlagsObservableUCProvider.get(), appMetaInfoProvider.get(), sportCommonMapperProvider.get(), playOffVMMapperProvider.get(), savedStateHandleProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), footerVMDelegateProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point so callers that wire the
   * graph do not need to use the constructor directly.
   */
  public static WorldCupViewModel_Factory create(
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<LineBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IWorldCupOutcomesAndEventsTableVMDelegate> outcomesAndEventsTableDelegateProvider,
      Provider<IWorldCupNewsVMDelegate> worldCupNewsVMDelegateProvider,
      Provider<IWorldCupOverviewVMDelegate> worldCupOverviewVMDelegateProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IWorldCupDataUC> worldCupDataUCProvider,
      Provider<ICheckedFavoriteTeamFlagsObservableUC> checkedFavouriteTeamFlagsObservableUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISportViewModelCommonMapper> sportCommonMapperProvider,
      Provider<IWorldCupViewModelPlayOffMapper> playOffVMMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    return new WorldCupViewModel_Factory(unauthorizedControlsVMDelegateProvider, betDelegateProvider, outcomesAndEventsTableDelegateProvider, worldCupNewsVMDelegateProvider, worldCupOverviewVMDelegateProvider, localeManagerProvider, worldCupDataUCProvider, checkedFavouriteTeamFlagsObservableUCProvider, appMetaInfoProvider, sportCommonMapperProvider, playOffVMMapperProvider, savedStateHandleProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, footerVMDelegateProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the view model without wrapping
   * them in providers; each argument is forwarded unchanged and in the same position.
   */
  public static WorldCupViewModel newInstance(
      IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate,
      LineBottomSheetBetVMDelegate betDelegate,
      IWorldCupOutcomesAndEventsTableVMDelegate outcomesAndEventsTableDelegate,
      IWorldCupNewsVMDelegate worldCupNewsVMDelegate,
      IWorldCupOverviewVMDelegate worldCupOverviewVMDelegate, ILocaleManager localeManager,
      IWorldCupDataUC worldCupDataUC,
      ICheckedFavoriteTeamFlagsObservableUC checkedFavouriteTeamFlagsObservableUC,
      IAppMetaInfo appMetaInfo, ISportViewModelCommonMapper sportCommonMapper,
      IWorldCupViewModelPlayOffMapper playOffVMMapper, SavedStateHandle savedStateHandle,
      ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider,
      IFooterVMDelegate footerVMDelegate, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    // Argument order must match the WorldCupViewModel constructor exactly; most parameter types
    // differ, so a wrong order usually fails to compile rather than silently swapping values.
    return new WorldCupViewModel(unauthorizedControlsVMDelegate, betDelegate, outcomesAndEventsTableDelegate, worldCupNewsVMDelegate, worldCupOverviewVMDelegate, localeManager, worldCupDataUC, checkedFavouriteTeamFlagsObservableUC, appMetaInfo, sportCommonMapper, playOffVMMapper, savedStateHandle, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, footerVMDelegate, scopesProvider, schedulersProvider);
  }
}
