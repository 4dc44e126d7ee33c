/*
 * Builds LineViewModel objects by keeping one javax.inject.Provider per constructor dependency and
 * resolving them all only when a ViewModel is requested. The constructor, or the static create
 * method that forwards to it, stores the 25 providers. Each get() call asks every provider for a
 * value and hands the results to newInstance, which is the single place here that calls the
 * LineViewModel constructor. No state is kept between calls beyond the stored providers, so one
 * factory can build many ViewModels. Whether two ViewModels share a dependency object is decided
 * by each provider, not by this class.
 */
package com.meldalor.line.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.RuntimeData;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.domain.manager.IEventEntryRegistrationManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.bubble.IQuotesCountBubbleVMDelegate;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamFlagsObservableUC;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.line.commons.domain.repository.IFilterStatesRepository;
import com.meldalor.line.commons.domain.usecase.ISportUC;
import com.meldalor.line.commons.ui.filter.LineFilterFactory;
import com.meldalor.line.impl.fon.ui.delegate.LineBottomSheetBetVMDelegate;
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelClassicMapper;
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper;
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelTableMapper;
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;
import com.meldalor.visualsettings.api.repository.IVisualFavoriteSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory<LineViewModel> lets the graph treat this object as a Provider and
 * call get() whenever a LineViewModel is needed.
 */
public final class LineViewModel_Factory implements Factory<LineViewModel> {
  /**
   * Every provider field is final, is assigned only in the constructor and is read only in get(),
   * so a provider is consulted once per LineViewModel built and never when the factory itself is
   * created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  private final Provider<ISportUC> sportUCProvider;

  private final Provider<LineFilterFactory> filterFactoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<LineBottomSheetBetVMDelegate> betDelegateProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IVisualFavoriteSettingsRepository> favoriteSettingsRepositoryProvider;

  /**
   * The dependency is the nested Watcher type of ISessionController, not the controller itself, so
   * only that nested interface reaches the ViewModel.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IEventEntryRegistrationManager> eventEntryRegistrationProvider;

  private final Provider<RuntimeData> runtimeDataProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<ITabbarVMDelegate> tabbarVMDelegateProvider;

  private final Provider<ISportViewModelTableMapper> sportTableMapperProvider;

  private final Provider<ISportViewModelClassicMapper> sportClassicMapperProvider;

  private final Provider<ISportViewModelCommonMapper> sportCommonMapperProvider;

  private final Provider<ICheckedFavoriteTeamFlagsObservableUC> getCheckedFavouriteTeamFlagsUCProvider;

  private final Provider<IMenuStateVMDelegate> menuStateVMDelegateProvider;

  private final Provider<IQuotesCountBubbleVMDelegate> quotesCountBubbleVMDelegateProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * This is the last dependency in every list here. A new dependency has to be added consistently
   * to the fields, the constructor, get(), create and newInstance.
   */
  private final Provider<IFilterStatesRepository> filterStatesRepositoryProvider;

  /**
   * The constructor only stores references and calls no provider, so building the factory never
   * triggers creation of any dependency. Null providers are not checked here; one would only show
   * up as a NullPointerException at the first get().
   */
  public LineViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<ISportUC> sportUCProvider, Provider<LineFilterFactory> filterFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<LineBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IVisualFavoriteSettingsRepository> favoriteSettingsRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IEventEntryRegistrationManager> eventEntryRegistrationProvider,
      Provider<RuntimeData> runtimeDataProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<ISportViewModelTableMapper> sportTableMapperProvider,
      Provider<ISportViewModelClassicMapper> sportClassicMapperProvider,
      Provider<ISportViewModelCommonMapper> sportCommonMapperProvider,
      Provider<ICheckedFavoriteTeamFlagsObservableUC> getCheckedFavouriteTeamFlagsUCProvider,
      Provider<IMenuStateVMDelegate> menuStateVMDelegateProvider,
      Provider<IQuotesCountBubbleVMDelegate> quotesCountBubbleVMDelegateProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IFilterStatesRepository> filterStatesRepositoryProvider) {
    // The assignments follow the parameter order, which is also the argument order used by create
    // and get(). Keeping these lists aligned is what puts each provider in its matching field.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.sportUCProvider = sportUCProvider;
    this.filterFactoryProvider = filterFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.betDelegateProvider = betDelegateProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.favoriteSettingsRepositoryProvider = favoriteSettingsRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.eventEntryRegistrationProvider = eventEntryRegistrationProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.tabbarVMDelegateProvider = tabbarVMDelegateProvider;
    this.sportTableMapperProvider = sportTableMapperProvider;
    this.sportClassicMapperProvider = sportClassicMapperProvider;
    this.sportCommonMapperProvider = sportCommonMapperProvider;
    this.getCheckedFavouriteTeamFlagsUCProvider = getCheckedFavouriteTeamFlagsUCProvider;
    this.menuStateVMDelegateProvider = menuStateVMDelegateProvider;
    this.quotesCountBubbleVMDelegateProvider = quotesCountBubbleVMDelegateProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.filterStatesRepositoryProvider = filterStatesRepositoryProvider;
  }

  /**
   * get() is the Factory contract method and the only instance method that reads the stored
   * providers.
   */
  @Override
  public LineViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order: the
    // SavedStateHandle provider first and the filter states repository provider last. Any provider
    // with side effects on get() sees that order.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), unauthorizedControlsVMDelegateProvider.get(), sportUCProvider.get(), filterFactoryProvider.get(), appFeaturesProvider.get(), betDelegateProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), favoriteSettingsRepositoryProvider.get(), sessionWatcherProvider.get(), appMetaInfoProvider.get(), eventEntryRegistrationProvider.get(), runtimeDataProvider.get(), localeManagerProvider.get(), tabbarVMDelegateProvider.get(), sportTableMapperProvider.get(), sportClassicMapperProvider.get(), sportCommonMapperProvider.get(), getCheckedFavouriteTeamFlagsUCProvider.get(), menuStateVMDelegateProvider.get(), quotesCountBubbleVMDelegateProvider.get(), footerVMDelegateProvider.get(), filterStatesRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with no caching. Each call returns a new factory that
   * holds exactly the providers passed in.
   */
  public static LineViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<ISportUC> sportUCProvider, Provider<LineFilterFactory> filterFactoryProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<LineBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IVisualFavoriteSettingsRepository> favoriteSettingsRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IEventEntryRegistrationManager> eventEntryRegistrationProvider,
      Provider<RuntimeData> runtimeDataProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ITabbarVMDelegate> tabbarVMDelegateProvider,
      Provider<ISportViewModelTableMapper> sportTableMapperProvider,
      Provider<ISportViewModelClassicMapper> sportClassicMapperProvider,
      Provider<ISportViewModelCommonMapper> sportCommonMapperProvider,
      Provider<ICheckedFavoriteTeamFlagsObservableUC> getCheckedFavouriteTeamFlagsUCProvider,
      Provider<IMenuStateVMDelegate> menuStateVMDelegateProvider,
      Provider<IQuotesCountBubbleVMDelegate> quotesCountBubbleVMDelegateProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IFilterStatesRepository> filterStatesRepositoryProvider) {
    // Forwards the parameters unchanged and in declaration order; a swap here between two
    // providers would hand the wrong fields to get().
    return new LineViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, unauthorizedControlsVMDelegateProvider, sportUCProvider, filterFactoryProvider, appFeaturesProvider, betDelegateProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, favoriteSettingsRepositoryProvider, sessionWatcherProvider, appMetaInfoProvider, eventEntryRegistrationProvider, runtimeDataProvider, localeManagerProvider, tabbarVMDelegateProvider, sportTableMapperProvider, sportClassicMapperProvider, sportCommonMapperProvider, getCheckedFavouriteTeamFlagsUCProvider, menuStateVMDelegateProvider, quotesCountBubbleVMDelegateProvider, footerVMDelegateProvider, filterStatesRepositoryProvider);
  }

  /**
   * Builds a LineViewModel directly from already resolved objects and bypasses every provider.
   * get() goes through here, so it can also be called with hand-made dependencies.
   */
  public static LineViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate, ISportUC sportUC,
      LineFilterFactory filterFactory, IAppFeatures appFeatures,
      LineBottomSheetBetVMDelegate betDelegate, ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider,
      IVisualFavoriteSettingsRepository favoriteSettingsRepository,
      ISessionController.Watcher sessionWatcher, IAppMetaInfo appMetaInfo,
      IEventEntryRegistrationManager eventEntryRegistration, RuntimeData runtimeData,
      ILocaleManager localeManager, ITabbarVMDelegate tabbarVMDelegate,
      ISportViewModelTableMapper sportTableMapper, ISportViewModelClassicMapper sportClassicMapper,
      ISportViewModelCommonMapper sportCommonMapper,
      ICheckedFavoriteTeamFlagsObservableUC getCheckedFavouriteTeamFlagsUC,
      IMenuStateVMDelegate menuStateVMDelegate,
      IQuotesCountBubbleVMDelegate quotesCountBubbleVMDelegate, IFooterVMDelegate footerVMDelegate,
      IFilterStatesRepository filterStatesRepository) {
    // Passes the 25 values through unchanged and in the same order as its own parameters. Any
    // change to the LineViewModel constructor signature needs the same change here, in get(), in
    // create and in this factory's constructor.
    return new LineViewModel(savedStateHandle, scopesProvider, schedulersProvider, unauthorizedControlsVMDelegate, sportUC, filterFactory, appFeatures, betDelegate, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, favoriteSettingsRepository, sessionWatcher, appMetaInfo, eventEntryRegistration, runtimeData, localeManager, tabbarVMDelegate, sportTableMapper, sportClassicMapper, sportCommonMapper, getCheckedFavouriteTeamFlagsUC, menuStateVMDelegate, quotesCountBubbleVMDelegate, footerVMDelegate, filterStatesRepository);
  }
}
