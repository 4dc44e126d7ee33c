/*
 * Builds SettingsViewModel objects for Dagger from fifteen stored Provider handles. They cover
 * scopes, schedulers, session, profile, favourite-team flags, visual settings, locale, sponsor
 * logo, feature flags, payments availability, debug settings, app meta info and footer. Each get
 * call queries all fifteen providers once, in the order of the view model constructor's
 * parameters, and passes the results to newInstance, which alone runs that constructor. Nothing is
 * cached between calls, so sharing of any dependency is decided by its Provider binding.
 * newInstance can be called directly with values already resolved.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.debugsettings.api.domain.repository.IDebugSettingsRepository;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.paymentsettings.api.ui.usecase.IPaymentsSettingsAvailableUC;
import com.meldalor.settings.api.repository.ILocaleSettingsRepository;
import com.meldalor.visualsettings.impl.fon.ui.delegate.IVisualSettingsVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One get call means fifteen provider lookups and one constructor call. There is no reuse of
 * earlier results.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileSettingsController> profileSettingsControllerProvider;

  /**
   * Despite the field name, this provider returns an IFavoriteFlagLoaderProvider. That object is
   * passed to the view model as it is and is not unwrapped any further here.
   */
  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  /**
   * This provider yields the Updater nested in IProfileController, not the controller itself. The
   * view model parameter named profileController is given that narrower type.
   */
  private final Provider<IProfileController.Updater> profileControllerProvider;

  private final Provider<IVisualSettingsVMDelegate> visualSettingsVMDelegateProvider;

  private final Provider<ILocaleSettingsRepository> localeRepositoryProvider;

  /**
   * Provides the ISponsorLogoProvider dependency. Its name matches the view model parameter, not
   * the pattern the other fields use.
   */
  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IPaymentsSettingsAvailableUC> paymentsSettingsAvailableUCProvider;

  /**
   * Supplies IDebugSettingsRepository on every build. It is a plain constructor argument, with no
   * condition on the type of build.
   */
  private final Provider<IDebugSettingsRepository> debugSettingsRepositoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public SettingsViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileSettingsController> profileSettingsControllerProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IProfileController.Updater> profileControllerProvider,
      Provider<IVisualSettingsVMDelegate> visualSettingsVMDelegateProvider,
      Provider<ILocaleSettingsRepository> localeRepositoryProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IPaymentsSettingsAvailableUC> paymentsSettingsAvailableUCProvider,
      Provider<IDebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    // The constructor only stores the fifteen references and calls none of them. Any error in a
    // provider therefore shows up at get time.
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileSettingsControllerProvider = profileSettingsControllerProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.visualSettingsVMDelegateProvider = visualSettingsVMDelegateProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.paymentsSettingsAvailableUCProvider = paymentsSettingsAvailableUCProvider;
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The arguments are positional and must follow SettingsViewModel's constructor exactly. If
    // that constructor changes, this call, the fields, create and newInstance must be updated
    // together. All fifteen parameter types differ, so a swapped pair fails to compile rather than
    // passing the wrong value.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), sessionWatcherProvider.get(), profileSettingsControllerProvider.get(), favouriteTeamFlagLoaderProvider.get(), profileControllerProvider.get(), visualSettingsVMDelegateProvider.get(), localeRepositoryProvider.get(), sponsorLogoProvider.get(), localeManagerProvider.get(), appFeaturesProvider.get(), paymentsSettingsAvailableUCProvider.get(), debugSettingsRepositoryProvider.get(), appMetaInfoProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Static route to the constructor with the same fifteen providers in the same order. Each call
   * creates a separate factory.
   */
  public static SettingsViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileSettingsController> profileSettingsControllerProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IProfileController.Updater> profileControllerProvider,
      Provider<IVisualSettingsVMDelegate> visualSettingsVMDelegateProvider,
      Provider<ILocaleSettingsRepository> localeRepositoryProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IPaymentsSettingsAvailableUC> paymentsSettingsAvailableUCProvider,
      Provider<IDebugSettingsRepository> debugSettingsRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new SettingsViewModel_Factory(scopesProvider, schedulersProvider, sessionWatcherProvider, profileSettingsControllerProvider, favouriteTeamFlagLoaderProvider, profileControllerProvider, visualSettingsVMDelegateProvider, localeRepositoryProvider, sponsorLogoProvider, localeManagerProvider, appFeaturesProvider, paymentsSettingsAvailableUCProvider, debugSettingsRepositoryProvider, appMetaInfoProvider, footerVMDelegateProvider);
  }

  /**
   * The single place where SettingsViewModel is constructed. get passes its freshly resolved
   * values here, so changes to construction need to be made in one spot.
   */
  public static SettingsViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, ISessionController.Watcher sessionWatcher,
      IProfileSettingsController profileSettingsController,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider,
      IProfileController.Updater profileController,
      IVisualSettingsVMDelegate visualSettingsVMDelegate, ILocaleSettingsRepository localeRepository,
      ISponsorLogoProvider sponsorLogoProvider, ILocaleManager localeManager,
      IAppFeatures appFeatures, IPaymentsSettingsAvailableUC paymentsSettingsAvailableUC,
      IDebugSettingsRepository debugSettingsRepository, IAppMetaInfo appMetaInfo,
      IFooterVMDelegate footerVMDelegate) {
    return new SettingsViewModel(scopesProvider, schedulersProvider, sessionWatcher, profileSettingsController, favouriteTeamFlagLoaderProvider, profileController, visualSettingsVMDelegate, localeRepository, sponsorLogoProvider, localeManager, appFeatures, paymentsSettingsAvailableUC, debugSettingsRepository, appMetaInfo, footerVMDelegate);
  }
}
