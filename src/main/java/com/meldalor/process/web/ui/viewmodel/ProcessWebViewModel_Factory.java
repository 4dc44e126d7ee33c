/*
 * Builds ProcessWebViewModel instances from eighteen providers, one for each constructor argument.
 * The constructor and create only store the providers. get resolves each provider once, in
 * declaration order, and passes the values to newInstance, which calls the view-model constructor
 * in the same order. Because get queries the providers on every call, each call yields a new view
 * model whose dependencies are as fresh or as shared as their providers' scopes make them.
 * newInstance also lets a caller that already holds all the dependencies build a view model
 * without any providers.
 */
package com.meldalor.process.web.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.uc.IUpdateProfileUC;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.usecase.IAcceptSessionInfoUC;
import com.meldalor.core.session.api.usecase.ICreateAuthProcessUC;
import com.meldalor.ident.api.domain.controller.IVerificationController;
import com.meldalor.process.web.domain.repository.IProcessDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessWebViewModel_Factory implements Factory<ProcessWebViewModel> {
  /**
   * Supplies the SavedStateHandle passed as the first constructor argument; it is asked for a
   * value on every get call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  /**
   * ISessionController contributes two nested types, Watcher and Updater, and each has its own
   * provider and its own constructor slot (sixth and seventh).
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IAcceptSessionInfoUC> acceptSessionInfoUCProvider;

  private final Provider<IUpdateProfileUC> updateProfileUCProvider;

  private final Provider<ICreateAuthProcessUC> createAuthProcessUCProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  /**
   * Wildcard-typed, so this factory accepts a Watcher with any type arguments and leaves the
   * concrete parameterisation to whatever binding backs the provider.
   */
  private final Provider<IVerificationController.Watcher<?, ?>> verificationWatcherProvider;

  /**
   * Also wildcard-typed, like the verification watcher, so the Consumer's type arguments are fixed
   * by its binding and not here.
   */
  private final Provider<IVerificationController.Consumer<?, ?>> verificationConsumerProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IProcessDataRepository> processDataRepositoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Stores the providers only. Parameter order mirrors the view-model constructor. No argument is
   * checked, so a null provider only fails later, when get calls it.
   */
  public ProcessWebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IAcceptSessionInfoUC> acceptSessionInfoUCProvider,
      Provider<IUpdateProfileUC> updateProfileUCProvider,
      Provider<ICreateAuthProcessUC> createAuthProcessUCProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IVerificationController.Watcher<?, ?>> verificationWatcherProvider,
      Provider<IVerificationController.Consumer<?, ?>> verificationConsumerProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IProcessDataRepository> processDataRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.acceptSessionInfoUCProvider = acceptSessionInfoUCProvider;
    this.updateProfileUCProvider = updateProfileUCProvider;
    this.createAuthProcessUCProvider = createAuthProcessUCProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.verificationConsumerProvider = verificationConsumerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.processDataRepositoryProvider = processDataRepositoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public ProcessWebViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order; if
    // one of them throws, the later providers are not called and no view model is created.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), localeManagerProvider.get(), deviceInfoProvider.get(), sessionWatcherProvider.get(), sessionUpdaterProvider.get(), acceptSessionInfoUCProvider.get(), updateProfileUCProvider.get(), createAuthProcessUCProvider.get(), profileWatcherProvider.get(), verificationWatcherProvider.get(), verificationConsumerProvider.get(), contentRepositoryProvider.get(), themeManagerProvider.get(), analyticsControllerProvider.get(), processDataRepositoryProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Does the same as the public constructor; a new factory object is made on every call, and it
   * holds the given providers without querying them.
   */
  public static ProcessWebViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IAcceptSessionInfoUC> acceptSessionInfoUCProvider,
      Provider<IUpdateProfileUC> updateProfileUCProvider,
      Provider<ICreateAuthProcessUC> createAuthProcessUCProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IVerificationController.Watcher<?, ?>> verificationWatcherProvider,
      Provider<IVerificationController.Consumer<?, ?>> verificationConsumerProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IProcessDataRepository> processDataRepositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new ProcessWebViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, localeManagerProvider, deviceInfoProvider, sessionWatcherProvider, sessionUpdaterProvider, acceptSessionInfoUCProvider, updateProfileUCProvider, createAuthProcessUCProvider, profileWatcherProvider, verificationWatcherProvider, verificationConsumerProvider, contentRepositoryProvider, themeManagerProvider, analyticsControllerProvider, processDataRepositoryProvider, appFeaturesProvider);
  }

  /**
   * Builds a view model from ready values without touching any provider. The eighteen arguments
   * must follow the constructor's order; for example, profileWatcher is eleventh and comes before
   * the two verification arguments.
   */
  public static ProcessWebViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      ILocaleManager localeManager, IDeviceInfo deviceInfo, ISessionController.Watcher sessionWatcher,
      ISessionController.Updater sessionUpdater, IAcceptSessionInfoUC acceptSessionInfoUC,
      IUpdateProfileUC updateProfileUC, ICreateAuthProcessUC createAuthProcessUC,
      IProfileController.Watcher profileWatcher,
      IVerificationController.Watcher<?, ?> verificationWatcher,
      IVerificationController.Consumer<?, ?> verificationConsumer,
      IContentRepositoryRx contentRepository, IThemeManager themeManager,
      IAnalyticsController analyticsController, IProcessDataRepository processDataRepository,
      IAppFeatures appFeatures) {
    // Each call returns a new ProcessWebViewModel and this class keeps no reference to it, so
    // caching or retaining the instance is left to the caller.
    return new ProcessWebViewModel(savedStateHandle, scopesProvider, schedulersProvider, localeManager, deviceInfo, sessionWatcher, sessionUpdater, acceptSessionInfoUC, updateProfileUC, createAuthProcessUC, profileWatcher, verificationWatcher, verificationConsumer, contentRepository, themeManager, analyticsController, processDataRepository, appFeatures);
  }
}
