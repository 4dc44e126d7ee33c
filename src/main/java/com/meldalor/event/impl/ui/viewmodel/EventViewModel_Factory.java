/*
 * Builds EventViewModel objects for the dependency graph. The constructor captures 27 dependency
 * providers without calling any of them. Each get() then pulls one value from every provider, in
 * field order, and passes them to newInstance, the only place the EventViewModel constructor is
 * called. create is a static route to a new factory holding the same providers, and newInstance
 * can be called on its own when the values are already resolved. Nothing in the factory changes
 * after construction, so each get() depends only on what the stored providers return at that
 * moment.
 */
package com.meldalor.event.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.event.api.domain.agent.IEventAgent;
import com.meldalor.event.api.domain.repository.IFavoriteCatalogTableRepository;
import com.meldalor.event.api.domain.usecase.IEventHeaderUC;
import com.meldalor.event.api.domain.usecase.IEventStatisticUC;
import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionVMDelegate;
import com.meldalor.event.impl.ui.catalog.IEventCatalogTableWidgetCreator;
import com.meldalor.event.impl.ui.delegate.EventBottomSheetBetVMDelegate;
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamFlagsObservableUC;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.history.api.domain.usecase.ICouponHistoryUC;
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate;
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC;
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate;
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationVMDelegate;
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx;
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the graph can ask it for a view model as often as it
 * needs. No result is cached, and newInstance always uses new, so every get() returns a distinct
 * EventViewModel even when the dependencies behind it are shared.
 */
public final class EventViewModel_Factory implements Factory<EventViewModel> {
  /**
   * Providers are stored instead of resolved objects, so building the factory creates none of the
   * 27 dependencies; each one is resolved only inside get(). Whether two view models receive the
   * same dependency object, such as the same Gson or analytics controller, depends on how that
   * provider is scoped, not on this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IEventAgent> eventAgentProvider;

  private final Provider<IEventHeaderUC> eventHeaderUCProvider;

  private final Provider<IEventStatisticUC> eventStatisticsUCProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  private final Provider<IEventCatalogTableWidgetCreator> tableWidgetCreatorProvider;

  private final Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider;

  private final Provider<ICouponHistoryUC> couponHistoryUCProvider;

  private final Provider<EventBottomSheetBetVMDelegate> betDelegateProvider;

  private final Provider<IEventSubscriptionNotificationVMDelegate> eventSubscriptionNotificationVMDelegateProvider;

  private final Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider;

  private final Provider<IEventSubscriptionErrorNotificationVMDelegate> eventSubscriptionErrorNotificationVMDelegateProvider;

  private final Provider<IFavoriteCatalogTableRepository> favoriteCatalogRepositoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<ICheckedFavoriteTeamFlagsObservableUC> checkedFavouriteTeamFlagsObservableUCProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteFlagLoaderProvider;

  private final Provider<IMenuStateVMDelegate> menuIteVMDelegateProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IPictureInPicturePermissionVMDelegate> pictureInPicturePermissionVMDelegateProvider;

  /**
   * This is the last of the 27 providers and the last argument in every call chain below. A
   * dependency appended after it must also be appended at the end of the constructor, create,
   * get() and newInstance.
   */
  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  /**
   * Only keeps its arguments. No provider is called and none is checked for null, so a null
   * provider is not noticed here; it surfaces as a NullPointerException from the first get() that
   * reaches its field.
   */
  public EventViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IEventAgent> eventAgentProvider,
      Provider<IEventHeaderUC> eventHeaderUCProvider,
      Provider<IEventStatisticUC> eventStatisticsUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<IEventCatalogTableWidgetCreator> tableWidgetCreatorProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<EventBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IEventSubscriptionNotificationVMDelegate> eventSubscriptionNotificationVMDelegateProvider,
      Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider,
      Provider<IEventSubscriptionErrorNotificationVMDelegate> eventSubscriptionErrorNotificationVMDelegateProvider,
      Provider<IFavoriteCatalogTableRepository> favoriteCatalogRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<ICheckedFavoriteTeamFlagsObservableUC> checkedFavouriteTeamFlagsObservableUCProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteFlagLoaderProvider,
      Provider<IMenuStateVMDelegate> menuIteVMDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider, Provider<Gson> gsonProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IPictureInPicturePermissionVMDelegate> pictureInPicturePermissionVMDelegateProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider) {
    // The fields are final, so each must be assigned exactly once in this constructor. The
    // compiler rejects a constructor that leaves one out, which keeps the field list and this
    // block in step.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventAgentProvider = eventAgentProvider;
    this.eventHeaderUCProvider = eventHeaderUCProvider;
    this.eventStatisticsUCProvider = eventStatisticsUCProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.tableWidgetCreatorProvider = tableWidgetCreatorProvider;
    this.unauthorizedControlsVMDelegateProvider = unauthorizedControlsVMDelegateProvider;
    this.couponHistoryUCProvider = couponHistoryUCProvider;
    this.betDelegateProvider = betDelegateProvider;
    this.eventSubscriptionNotificationVMDelegateProvider = eventSubscriptionNotificationVMDelegateProvider;
    this.resultSubscriptionNotificationVMDelegateProvider = resultSubscriptionNotificationVMDelegateProvider;
    this.eventSubscriptionErrorNotificationVMDelegateProvider = eventSubscriptionErrorNotificationVMDelegateProvider;
    this.favoriteCatalogRepositoryProvider = favoriteCatalogRepositoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.systemAppSettingsUCProvider = systemAppSettingsUCProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.checkedFavouriteTeamFlagsObservableUCProvider = checkedFavouriteTeamFlagsObservableUCProvider;
    this.favouriteFlagLoaderProvider = favouriteFlagLoaderProvider;
    this.menuIteVMDelegateProvider = menuIteVMDelegateProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.gsonProvider = gsonProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.pictureInPicturePermissionVMDelegateProvider = pictureInPicturePermissionVMDelegateProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  /**
   * Runs once per requested view model and resolves all 27 dependencies again on every call, so
   * the cost of a call is the sum of whatever each provider does when asked.
   */
  @Override
  public EventViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried starting with the
    // SavedStateHandle and ending with the date format factory. If one of them throws, the ones
    // after it are never asked and no view model is built. Each value reaches newInstance by
    // position, and newInstance mirrors the EventViewModel constructor, so adding, removing or
    // reordering a dependency means changing the field, the constructor, create, this call and
    // newInstance together. For example, inserting a dependency right after gson moves appFeatures
    // from the 25th to the 26th position in all of them.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), eventAgentProvider.get(), eventHeaderUCProvider.get(), eventStatisticsUCProvider.get(), eventSubscriptionUCProvider.get(), tableWidgetCreatorProvider.get(), unauthorizedControlsVMDelegateProvider.get(), couponHistoryUCProvider.get(), betDelegateProvider.get(), eventSubscriptionNotificationVMDelegateProvider.get(), resultSubscriptionNotificationVMDelegateProvider.get(), eventSubscriptionErrorNotificationVMDelegateProvider.get(), favoriteCatalogRepositoryProvider.get(), appMetaInfoProvider.get(), systemAppSettingsUCProvider.get(), sponsorLogoProvider.get(), checkedFavouriteTeamFlagsObservableUCProvider.get(), favouriteFlagLoaderProvider.get(), menuIteVMDelegateProvider.get(), analyticsControllerProvider.get(), footerVMDelegateProvider.get(), gsonProvider.get(), appFeaturesProvider.get(), pictureInPicturePermissionVMDelegateProvider.get(), dateFormatFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on every call. Unlike the key
   * factories in this package, which hand out one shared instance, each factory here is tied to
   * its own set of providers, so nothing is cached.
   */
  public static EventViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IEventAgent> eventAgentProvider,
      Provider<IEventHeaderUC> eventHeaderUCProvider,
      Provider<IEventStatisticUC> eventStatisticsUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<IEventCatalogTableWidgetCreator> tableWidgetCreatorProvider,
      Provider<IUnauthorizedControlsVMDelegate> unauthorizedControlsVMDelegateProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<EventBottomSheetBetVMDelegate> betDelegateProvider,
      Provider<IEventSubscriptionNotificationVMDelegate> eventSubscriptionNotificationVMDelegateProvider,
      Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider,
      Provider<IEventSubscriptionErrorNotificationVMDelegate> eventSubscriptionErrorNotificationVMDelegateProvider,
      Provider<IFavoriteCatalogTableRepository> favoriteCatalogRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<ICheckedFavoriteTeamFlagsObservableUC> checkedFavouriteTeamFlagsObservableUCProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteFlagLoaderProvider,
      Provider<IMenuStateVMDelegate> menuIteVMDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider, Provider<Gson> gsonProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IPictureInPicturePermissionVMDelegate> pictureInPicturePermissionVMDelegateProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider) {
    // Delegates straight to the constructor, so the same rule applies: the providers are only
    // stored, and a wrong or null one shows up later, when get() runs.
    return new EventViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, eventAgentProvider, eventHeaderUCProvider, eventStatisticsUCProvider, eventSubscriptionUCProvider, tableWidgetCreatorProvider, unauthorizedControlsVMDelegateProvider, couponHistoryUCProvider, betDelegateProvider, eventSubscriptionNotificationVMDelegateProvider, resultSubscriptionNotificationVMDelegateProvider, eventSubscriptionErrorNotificationVMDelegateProvider, favoriteCatalogRepositoryProvider, appMetaInfoProvider, systemAppSettingsUCProvider, sponsorLogoProvider, checkedFavouriteTeamFlagsObservableUCProvider, favouriteFlagLoaderProvider, menuIteVMDelegateProvider, analyticsControllerProvider, footerVMDelegateProvider, gsonProvider, appFeaturesProvider, pictureInPicturePermissionVMDelegateProvider, dateFormatFactoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no provider involved.
   * Because get() also goes through here, this is the single place where the constructor call and
   * its 27-argument order are written out. Callers that already hold the instances can skip the
   * providers entirely.
   */
  public static EventViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider, IEventAgent eventAgent,
      IEventHeaderUC eventHeaderUC, IEventStatisticUC eventStatisticsUC,
      IEventSubscriptionUC eventSubscriptionUC, IEventCatalogTableWidgetCreator tableWidgetCreator,
      IUnauthorizedControlsVMDelegate unauthorizedControlsVMDelegate,
      ICouponHistoryUC couponHistoryUC, EventBottomSheetBetVMDelegate betDelegate,
      IEventSubscriptionNotificationVMDelegate eventSubscriptionNotificationVMDelegate,
      IResultSubscriptionNotificationVMDelegateRx resultSubscriptionNotificationVMDelegate,
      IEventSubscriptionErrorNotificationVMDelegate eventSubscriptionErrorNotificationVMDelegate,
      IFavoriteCatalogTableRepository favoriteCatalogRepository, IAppMetaInfo appMetaInfo,
      ISystemAppSettingsUC systemAppSettingsUC, ISponsorLogoProvider sponsorLogoProvider,
      ICheckedFavoriteTeamFlagsObservableUC checkedFavouriteTeamFlagsObservableUC,
      IFavoriteFlagLoaderProvider favouriteFlagLoaderProvider, IMenuStateVMDelegate menuIteVMDelegate,
      IAnalyticsController analyticsController, IFooterVMDelegate footerVMDelegate, Gson gson,
      IAppFeatures appFeatures,
      IPictureInPicturePermissionVMDelegate pictureInPicturePermissionVMDelegate,
      IDateFormatFactory dateFormatFactory) {
    // No null check or conversion happens before the constructor runs. EventViewModel receives the
    // values exactly as given, and what it does with a null argument is up to that class.
    return new EventViewModel(savedStateHandle, scopesProvider, schedulersProvider, eventAgent, eventHeaderUC, eventStatisticsUC, eventSubscriptionUC, tableWidgetCreator, unauthorizedControlsVMDelegate, couponHistoryUC, betDelegate, eventSubscriptionNotificationVMDelegate, resultSubscriptionNotificationVMDelegate, eventSubscriptionErrorNotificationVMDelegate, favoriteCatalogRepository, appMetaInfo, systemAppSettingsUC, sponsorLogoProvider, checkedFavouriteTeamFlagsObservableUC, favouriteFlagLoaderProvider, menuIteVMDelegate, analyticsController, footerVMDelegate, gson, appFeatures, pictureInPicturePermissionVMDelegate, dateFormatFactory);
  }
}
