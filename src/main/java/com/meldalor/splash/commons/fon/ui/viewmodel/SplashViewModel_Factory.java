/*
 * Creates SplashViewModel instances for Dagger, which Hilt reaches through the ViewModel map
 * binding in SplashViewModel_HiltModules. Ten providers are stored at construction, covering
 * scopes, schedulers, config, geoblocking, security, app meta info, migration, onboarding, web
 * games and subscription data. Each get resolves all ten in constructor order and passes them to
 * newInstance. The view model therefore receives fresh lookups on every creation, and this class
 * keeps no other state.
 */
package com.meldalor.splash.commons.fon.ui.viewmodel;

import com.meldalor.appmigrator.api.IAppMigrator;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IConfigController;
import com.meldalor.core.security.api.domain.ISecurityController;
import com.meldalor.geoblock.api.domain.controller.IGeoblockController;
import com.meldalor.onboarding.api.domain.IOnboardingController;
import com.meldalor.subscription.api.network.ISubscriptionDataSource;
import com.meldalor.webgames.api.domain.usecase.IWebGamesUC;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory, this class acts as a Provider of SplashViewModel, so callers can defer or repeat
 * creation by calling get.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Holds a Provider of the ISchedulerProvider service; calling get on it yields the scheduler
   * source, not a scheduler.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IConfigController> configControllerProvider;

  private final Provider<IGeoblockController> geoblockControllerProvider;

  private final Provider<ISecurityController> securityControllerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppMigrator> migratorProvider;

  private final Provider<IOnboardingController> onboardingControllerProvider;

  private final Provider<IWebGamesUC> webGamesUCProvider;

  private final Provider<ISubscriptionDataSource> subscriptionDataSourceProvider;

  /**
   * The constructor stores all ten providers without checks, so a null provider only shows up
   * later as a NullPointerException inside get.
   */
  public SplashViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IConfigController> configControllerProvider,
      Provider<IGeoblockController> geoblockControllerProvider,
      Provider<ISecurityController> securityControllerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppMigrator> migratorProvider,
      Provider<IOnboardingController> onboardingControllerProvider,
      Provider<IWebGamesUC> webGamesUCProvider,
      Provider<ISubscriptionDataSource> subscriptionDataSourceProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.configControllerProvider = configControllerProvider;
    this.geoblockControllerProvider = geoblockControllerProvider;
    this.securityControllerProvider = securityControllerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.migratorProvider = migratorProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.webGamesUCProvider = webGamesUCProvider;
    this.subscriptionDataSourceProvider = subscriptionDataSourceProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are queried left to right in parameter order, so any side effects of creating a
    // dependency happen in that order; a provider that throws stops creation before the
    // SplashViewModel constructor runs.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), configControllerProvider.get(), geoblockControllerProvider.get(), securityControllerProvider.get(), appMetaInfoProvider.get(), migratorProvider.get(), onboardingControllerProvider.get(), webGamesUCProvider.get(), subscriptionDataSourceProvider.get());
  }

  /**
   * Static counterpart to the constructor that adds no caching, so each call returns a new
   * factory.
   */
  public static SplashViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IConfigController> configControllerProvider,
      Provider<IGeoblockController> geoblockControllerProvider,
      Provider<ISecurityController> securityControllerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppMigrator> migratorProvider,
      Provider<IOnboardingController> onboardingControllerProvider,
      Provider<IWebGamesUC> webGamesUCProvider,
      Provider<ISubscriptionDataSource> subscriptionDataSourceProvider) {
    return new SplashViewModel_Factory(scopesProvider, schedulersProvider, configControllerProvider, geoblockControllerProvider, securityControllerProvider, appMetaInfoProvider, migratorProvider, onboardingControllerProvider, webGamesUCProvider, subscriptionDataSourceProvider);
  }

  /**
   * Direct construction path that bypasses providers, for callers already holding all ten
   * dependencies; parameter order mirrors the SplashViewModel constructor.
   */
  public static SplashViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IConfigController configController,
      IGeoblockController geoblockController, ISecurityController securityController,
      IAppMetaInfo appMetaInfo, IAppMigrator migrator,
      IOnboardingController onboardingController, IWebGamesUC webGamesUC,
      ISubscriptionDataSource subscriptionDataSource) {
    return new SplashViewModel(scopesProvider, schedulersProvider, configController, geoblockController, securityController, appMetaInfo, migrator, onboardingController, webGamesUC, subscriptionDataSource);
  }
}
