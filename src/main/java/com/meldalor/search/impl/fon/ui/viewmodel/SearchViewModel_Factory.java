/*
 * Builds SearchViewModel instances from twenty-one providers. The constructor or create stores the
 * providers. get() resolves each one and passes the results, in a fixed positional order, to
 * newInstance, which calls the SearchViewModel constructor. Each get() call therefore produces a
 * new view model and asks every provider again, so whether dependencies are shared between view
 * models depends on how those providers are scoped, not on this class. newInstance can also be
 * called directly with ready-made dependencies, bypassing the providers.
 */
package com.meldalor.search.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.profile.api.domain.IFavoriteDisciplinesUC;
import com.meldalor.core.sportbook.api.logo.ILogoRepository;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.core.sportbook.commons.event.repository.ILineEventRepository;
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamFlagsObservableUC;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.search.api.domain.repository.ISearchRepository;
import com.meldalor.search.impl.fon.data.db.ISearchRecentDataSource;
import com.meldalor.search.impl.fon.domain.repository.IFilterStateRepository;
import com.meldalor.search.impl.fon.ui.delegate.SearchBottomSheetBetVMDelegate;
import com.meldalor.search.impl.fon.ui.viewmodel.internal.ISearchViewModelMapper;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  // Resolved again on every get() call. With Hilt's view model support this yields the state
  // handle of the view model currently being built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // This holds an IScopesProvider, while the next field holds an ISchedulerProvider. Their names
  // differ by a single word, so take care not to confuse them when reordering arguments.
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  private final Provider<ISearchRecentDataSource> searchRecentDataSourceProvider;

  // A Provider of ISponsorLogoProvider, so get() returns the sponsor logo provider object itself,
  // not a logo.
  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  // The field name spells favourite while its type spells Favorite, so a text search using one
  // spelling will miss the other.
  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<ILogoRepository> logoRepositoryProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<ILineEventRepository> lineEventRepositoryProvider;

  // Bound as the concrete SearchBottomSheetBetVMDelegate class rather than an interface, so the
  // graph needs a binding that can build that class.
  private final Provider<SearchBottomSheetBetVMDelegate> betDelegateProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  // Same favourite versus Favorite spelling split as the flag loader field, here on the use case
  // that yields checked favourite team flags.
  private final Provider<ICheckedFavoriteTeamFlagsObservableUC> checkedFavouriteTeamFlagsObservableUCProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider;

  private final Provider<ISearchViewModelMapper> mapperProvider;

  // Last of the twenty-one providers; it fills the final argument of both get() and newInstance.
  private final Provider<IFilterStateRepository> filterStateRepositoryProvider;

  // Only stores the providers. Nothing is resolved until get(), so a provider that throws fails
  // when a view model is requested, not when the factory is built.
  public SearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<ISearchRecentDataSource> searchRecentDataSourceProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ILineEventRepository> lineEventRepositoryProvider,
      Provider<SearchBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ICheckedFavoriteTeamFlagsObservableUC> checkedFavouriteTeamFlagsObservableUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider,
      Provider<ISearchViewModelMapper> mapperProvider,
      Provider<IFilterStateRepository> filterStateRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.searchRecentDataSourceProvider = searchRecentDataSourceProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.logoRepositoryProvider = logoRepositoryProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.lineEventRepositoryProvider = lineEventRepositoryProvider;
    this.betDelegateProvider = betDelegateProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.checkedFavouriteTeamFlagsObservableUCProvider = checkedFavouriteTeamFlagsObservableUCProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.favoriteDisciplinesUCProvider = favoriteDisciplinesUCProvider;
    this.mapperProvider = mapperProvider;
    this.filterStateRepositoryProvider = filterStateRepositoryProvider;
  }

  // Resolves the providers left to right in parameter order and forwards the results. If any get()
  // throws, no view model is created, but the providers earlier in the list have already been
  // asked.
  @Override
  public SearchViewModel get() {
    // Positions must line up with newInstance. For example, the twelfth argument is
    // betDelegateProvider.get(), which matches newInstance's twelfth parameter, betDelegate. A
    // shift of one place would hand a dependency to the wrong parameter.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), unauthorizedControlsVMDelegateProvider.get(), searchRecentDataSourceProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), searchRepositoryProvider.get(), logoRepositoryProvider.get(), dateFormatFactoryProvider.get(), lineEventRepositoryProvider.get(), betDelegateProvider.get(), appFeaturesProvider.get(), appMetaInfoProvider.get(), deviceInfoProvider.get(), checkedFavouriteTeamFlagsObservableUCProvider.get(), footerVMDelegateProvider.get(), analyticsControllerProvider.get(), favoriteDisciplinesUCProvider.get(), mapperProvider.get(), filterStateRepositoryProvider.get());
  }

  // Static equivalent of the constructor with the same parameter order. It returns the concrete
  // factory type, so callers can use either get() or the static newInstance.
  public static SearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<ISearchRecentDataSource> searchRecentDataSourceProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<ILineEventRepository> lineEventRepositoryProvider,
      Provider<SearchBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ICheckedFavoriteTeamFlagsObservableUC> checkedFavouriteTeamFlagsObservableUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider,
      Provider<ISearchViewModelMapper> mapperProvider,
      Provider<IFilterStateRepository> filterStateRepositoryProvider) {
    return new SearchViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, unauthorizedControlsVMDelegateProvider, searchRecentDataSourceProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, searchRepositoryProvider, logoRepositoryProvider, dateFormatFactoryProvider, lineEventRepositoryProvider, betDelegateProvider, appFeaturesProvider, appMetaInfoProvider, deviceInfoProvider, checkedFavouriteTeamFlagsObservableUCProvider, footerVMDelegateProvider, analyticsControllerProvider, favoriteDisciplinesUCProvider, mapperProvider, filterStateRepositoryProvider);
  }

  // Calls the SearchViewModel constructor directly with already-resolved dependencies and no
  // checks, returning a new instance each time. This is the only place in the factory that calls
  // that constructor, so a change to its parameters must be mirrored here, in get(), and in the
  // provider fields.
  public static SearchViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate,
      ISearchRecentDataSource searchRecentDataSource, ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider,
      ISearchRepository searchRepository, ILogoRepository logoRepository,
      IDateFormatFactory dateFormatFactory, ILineEventRepository lineEventRepository,
      SearchBottomSheetBetVMDelegate betDelegate, IAppFeatures appFeatures,
      IAppMetaInfo appMetaInfo, IDeviceInfo deviceInfo,
      ICheckedFavoriteTeamFlagsObservableUC checkedFavouriteTeamFlagsObservableUC,
      IFooterVMDelegate footerVMDelegate, IAnalyticsController analyticsController,
      IFavoriteDisciplinesUC favoriteDisciplinesUC, ISearchViewModelMapper mapper,
      IFilterStateRepository filterStateRepository) {
    return new SearchViewModel(savedStateHandle, scopesProvider, schedulersProvider, unauthorizedControlsVMDelegate, searchRecentDataSource, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, searchRepository, logoRepository, dateFormatFactory, lineEventRepository, betDelegate, appFeatures, appMetaInfo, deviceInfo, checkedFavouriteTeamFlagsObservableUC, footerVMDelegate, analyticsController, favoriteDisciplinesUC, mapper, filterStateRepository);
  }
}
