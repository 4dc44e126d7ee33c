/*
 * Supplies ControllersCoordinator objects to Dagger by keeping one javax.inject.Provider for each
 * coordinator dependency and resolving them only when asked. The constructor stores the nineteen
 * providers, and the static create method just forwards to it. get() then calls every provider in
 * the coordinator constructor's parameter order and hands the results to newInstance, which calls
 * the ControllersCoordinator constructor. The only state is the final provider fields, so one
 * factory can serve repeated get() calls. newInstance can also be called directly with
 * dependencies that are already resolved.
 */
package com.meldalor.data.controller;

import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository;
import com.meldalor.betting.api.domain.controller.IBetPreferencesController;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.client.api.domain.IClientController;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;
import com.meldalor.core.self.api.domain.IScopeSettingsRepository;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.factorscatalog.IFactorsCatalogRepository;
import com.meldalor.core.version.api.domain.IVersionsRepositoryRx;
import com.meldalor.feature.favoriteteam.impl.fon.domain.usecase.SyncFavoriteTeamsUC;
import com.meldalor.ident.api.domain.controller.IVerificationStatusExtractor;
import com.meldalor.operations.api.domain.repository.IOperationsRepository;
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider;
import com.meldalor.restrictions.api.domain.agent.IRestrictionsUpdateAgent;
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController;
import com.meldalor.subscription.api.network.ISubscriptionDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the object graph can ask for a ControllersCoordinator through
 * get(). The class is final and holds only provider references that never change after
 * construction.
 */
public final class ControllersCoordinator_Factory implements Factory<ControllersCoordinator> {
  /**
   * The provider fields follow the same order as the coordinator's constructor parameters, which
   * makes get() and newInstance easy to check against each other.
   */
  private final Provider<ISubscriptionDataSource> subscriptionDataSourceProvider;

  private final Provider<IClientController> clientControllerProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<IProfileSettingsController> profileSettingsControllerProvider;

  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  private final Provider<IBetPreferencesController> betPreferencesControllerProvider;

  /**
   * Despite its name, this is a javax Provider that wraps an IPinCodeProvider; calling get() on it
   * yields the pin code provider object handed to the coordinator.
   */
  private final Provider<IPinCodeProvider> pinCodeProvider;

  private final Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider;

  private final Provider<IVersionsRepositoryRx> versionsRepositoryProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IRestrictionsUpdateAgent> restrictionsUpdateAgentProvider;

  /**
   * The wildcard type arguments let any parameterization of the verification status extractor be
   * bound here, and the factory never uses those type parameters itself.
   */
  private final Provider<IVerificationStatusExtractor<?, ?, ?>> verificationStatusExtractorProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  /**
   * Unlike most other dependencies here, this one is typed as the concrete SyncFavoriteTeamsUC
   * class rather than an interface.
   */
  private final Provider<SyncFavoriteTeamsUC> syncFavoriteTeamsUCProvider;

  private final Provider<IFactorsCatalogRepository> factorsCatalogRepositoryProvider;

  /**
   * Holds a Provider of ISchedulerProvider, and newInstance reuses the same name for the resolved
   * ISchedulerProvider itself.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IOperationsRepository> operationsRepositoryProvider;

  private final Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory resolves nothing. A
   * null provider is not rejected here and would show up only as a NullPointerException once get()
   * runs.
   */
  public ControllersCoordinator_Factory(
      Provider<ISubscriptionDataSource> subscriptionDataSourceProvider,
      Provider<IClientController> clientControllerProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<IProfileSettingsController> profileSettingsControllerProvider,
      Provider<IRestrictionsController> restrictionsControllerProvider,
      Provider<IBetPreferencesController> betPreferencesControllerProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider,
      Provider<IVersionsRepositoryRx> versionsRepositoryProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IRestrictionsUpdateAgent> restrictionsUpdateAgentProvider,
      Provider<IVerificationStatusExtractor<?, ?, ?>> verificationStatusExtractorProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<SyncFavoriteTeamsUC> syncFavoriteTeamsUCProvider,
      Provider<IFactorsCatalogRepository> factorsCatalogRepositoryProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IOperationsRepository> operationsRepositoryProvider,
      Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider) {
    this.subscriptionDataSourceProvider = subscriptionDataSourceProvider;
    this.clientControllerProvider = clientControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.profileSettingsControllerProvider = profileSettingsControllerProvider;
    this.restrictionsControllerProvider = restrictionsControllerProvider;
    this.betPreferencesControllerProvider = betPreferencesControllerProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.scopeSettingsRepositoryProvider = scopeSettingsRepositoryProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.restrictionsUpdateAgentProvider = restrictionsUpdateAgentProvider;
    this.verificationStatusExtractorProvider = verificationStatusExtractorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.syncFavoriteTeamsUCProvider = syncFavoriteTeamsUCProvider;
    this.factorsCatalogRepositoryProvider = factorsCatalogRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.operationsRepositoryProvider = operationsRepositoryProvider;
    this.bettingHistoryRepositoryProvider = bettingHistoryRepositoryProvider;
  }

  @Override
  public ControllersCoordinator get() {
    // Java evaluates the arguments left to right, so each provider's get() supplies the value for
    // the matching constructor position. If any provider throws, the remaining providers are not
    // called and no coordinator is built. Each call constructs a new ControllersCoordinator, while
    // whether its dependencies are shared depends on what each provider returns.
    return newInstance(subscriptionDataSourceProvider.get(), clientControllerProvider.get(), sessionControllerProvider.get(), profileControllerProvider.get(), profileSettingsControllerProvider.get(), restrictionsControllerProvider.get(), betPreferencesControllerProvider.get(), pinCodeProvider.get(), scopeSettingsRepositoryProvider.get(), versionsRepositoryProvider.get(), contentRepositoryProvider.get(), restrictionsUpdateAgentProvider.get(), verificationStatusExtractorProvider.get(), localeManagerProvider.get(), syncFavoriteTeamsUCProvider.get(), factorsCatalogRepositoryProvider.get(), schedulersProvider.get(), operationsRepositoryProvider.get(), bettingHistoryRepositoryProvider.get());
  }

  /**
   * Static entry point that returns a new factory on every call, taking its arguments in the same
   * order as the constructor.
   */
  public static ControllersCoordinator_Factory create(
      Provider<ISubscriptionDataSource> subscriptionDataSourceProvider,
      Provider<IClientController> clientControllerProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<IProfileSettingsController> profileSettingsControllerProvider,
      Provider<IRestrictionsController> restrictionsControllerProvider,
      Provider<IBetPreferencesController> betPreferencesControllerProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider,
      Provider<IVersionsRepositoryRx> versionsRepositoryProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IRestrictionsUpdateAgent> restrictionsUpdateAgentProvider,
      Provider<IVerificationStatusExtractor<?, ?, ?>> verificationStatusExtractorProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<SyncFavoriteTeamsUC> syncFavoriteTeamsUCProvider,
      Provider<IFactorsCatalogRepository> factorsCatalogRepositoryProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IOperationsRepository> operationsRepositoryProvider,
      Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider) {
    return new ControllersCoordinator_Factory(subscriptionDataSourceProvider, clientControllerProvider, sessionControllerProvider, profileControllerProvider, profileSettingsControllerProvider, restrictionsControllerProvider, betPreferencesControllerProvider, pinCodeProvider, scopeSettingsRepositoryProvider, versionsRepositoryProvider, contentRepositoryProvider, restrictionsUpdateAgentProvider, verificationStatusExtractorProvider, localeManagerProvider, syncFavoriteTeamsUCProvider, factorsCatalogRepositoryProvider, schedulersProvider, operationsRepositoryProvider, bettingHistoryRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved instead of providers, so a coordinator can be
   * built without any provider. get() delegates here after resolving its providers.
   */
  public static ControllersCoordinator newInstance(
      ISubscriptionDataSource subscriptionDataSource, IClientController clientController,
      ISessionController sessionController, IProfileController profileController,
      IProfileSettingsController profileSettingsController,
      IRestrictionsController restrictionsController,
      IBetPreferencesController betPreferencesController, IPinCodeProvider pinCodeProvider,
      IScopeSettingsRepository scopeSettingsRepository, IVersionsRepositoryRx versionsRepository,
      IContentRepositoryRx contentRepository, IRestrictionsUpdateAgent restrictionsUpdateAgent,
      IVerificationStatusExtractor<?, ?, ?> verificationStatusExtractor,
      ILocaleManager localeManager, SyncFavoriteTeamsUC syncFavoriteTeamsUC,
      IFactorsCatalogRepository factorsCatalogRepository, ISchedulerProvider schedulersProvider,
      IOperationsRepository operationsRepository,
      IBettingHistoryRepository bettingHistoryRepository) {
    // Arguments are passed by position to the ControllersCoordinator constructor. Adding or
    // reordering a dependency there needs the same change here, in get(), in create, and in this
    // factory's constructor and fields.
    return new ControllersCoordinator(subscriptionDataSource, clientController, sessionController, profileController, profileSettingsController, restrictionsController, betPreferencesController, pinCodeProvider, scopeSettingsRepository, versionsRepository, contentRepository, restrictionsUpdateAgent, verificationStatusExtractor, localeManager, syncFavoriteTeamsUC, factorsCatalogRepository, schedulersProvider, operationsRepository, bettingHistoryRepository);
  }
}
