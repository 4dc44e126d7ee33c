/*
 * Builds VisualSettingsVMDelegate objects for Dagger from fourteen dependency providers. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * calls get() on each provider once and passes the results to newInstance, which calls the
 * delegate constructor. Each get() therefore produces a new delegate, while whether the
 * dependencies themselves are shared depends on how their providers are bound.
 */
package com.meldalor.visualsettings.impl.fon.ui.delegate;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.domain.manager.IEventEntryRegistrationManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.profile.api.domain.IFavoriteDisciplinesUC;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository;
import com.meldalor.feature.favoriteteam.api.domain.usecase.ICheckedFavoriteTeamsObservableUC;
import com.meldalor.visualsettings.api.repository.IVisualFavoriteSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, whose single get() the dependency graph calls each time
 * it needs a VisualSettingsVMDelegate.
 */
public final class VisualSettingsVMDelegate_Factory implements Factory<VisualSettingsVMDelegate> {
  /**
   * Supplies the SavedStateHandle; it is read only when get() runs, so each delegate receives
   * whatever this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IDisciplineContentRepository> disciplineContentRepositoryProvider;

  /**
   * The provider yields the Watcher type nested in IProfileController, not IProfileController
   * itself, and the delegate receives only that Watcher.
   */
  private final Provider<IProfileController.Watcher> profileControllerProvider;

  private final Provider<IVisualFavoriteSettingsRepository> visualFavoriteSettingsRepositoryProvider;

  private final Provider<IEventEntryRegistrationManager> eventEntryRegistrationProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  /**
   * Provides the checked-favorite-teams use case, passed to the delegate as its twelfth
   * constructor argument.
   */
  private final Provider<ICheckedFavoriteTeamsObservableUC> getFavouriteTeamsUCProvider;

  /**
   * Provides the session Watcher, the thirteenth argument; like profileControllerProvider, it is
   * typed to a nested Watcher interface rather than to the controller.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider;

  /**
   * Stores each provider without calling it, so building the factory never triggers creation of
   * any dependency; a provider that cannot supply its value fails later, when get() runs.
   */
  public VisualSettingsVMDelegate_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IDisciplineContentRepository> disciplineContentRepositoryProvider,
      Provider<IProfileController.Watcher> profileControllerProvider,
      Provider<IVisualFavoriteSettingsRepository> visualFavoriteSettingsRepositoryProvider,
      Provider<IEventEntryRegistrationManager> eventEntryRegistrationProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ICheckedFavoriteTeamsObservableUC> getFavouriteTeamsUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.disciplineContentRepositoryProvider = disciplineContentRepositoryProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.visualFavoriteSettingsRepositoryProvider = visualFavoriteSettingsRepositoryProvider;
    this.eventEntryRegistrationProvider = eventEntryRegistrationProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.getFavouriteTeamsUCProvider = getFavouriteTeamsUCProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.favoriteDisciplinesUCProvider = favoriteDisciplinesUCProvider;
  }

  @Override
  public VisualSettingsVMDelegate get() {
    // Resolves all fourteen providers in the order of the delegate constructor's parameters; if
    // any provider's get() throws, no delegate is built and the exception reaches the caller.
    return newInstance(savedStateHandleProvider.get(), schedulerProvider.get(), scopesProvider.get(), disciplineContentRepositoryProvider.get(), profileControllerProvider.get(), visualFavoriteSettingsRepositoryProvider.get(), eventEntryRegistrationProvider.get(), themeManagerProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), localeManagerProvider.get(), getFavouriteTeamsUCProvider.get(), sessionWatcherProvider.get(), favoriteDisciplinesUCProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so callers can obtain the factory without
   * using new.
   */
  public static VisualSettingsVMDelegate_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IDisciplineContentRepository> disciplineContentRepositoryProvider,
      Provider<IProfileController.Watcher> profileControllerProvider,
      Provider<IVisualFavoriteSettingsRepository> visualFavoriteSettingsRepositoryProvider,
      Provider<IEventEntryRegistrationManager> eventEntryRegistrationProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<ICheckedFavoriteTeamsObservableUC> getFavouriteTeamsUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider) {
    return new VisualSettingsVMDelegate_Factory(savedStateHandleProvider, schedulerProvider, scopesProvider, disciplineContentRepositoryProvider, profileControllerProvider, visualFavoriteSettingsRepositoryProvider, eventEntryRegistrationProvider, themeManagerProvider, appMetaInfoProvider, appFeaturesProvider, localeManagerProvider, getFavouriteTeamsUCProvider, sessionWatcherProvider, favoriteDisciplinesUCProvider);
  }

  /**
   * Creates a delegate from dependencies that are already resolved, skipping the providers. The
   * argument order mirrors the VisualSettingsVMDelegate constructor, so adding or reordering a
   * constructor parameter needs the same change here, in get(), in create() and in the factory
   * constructor.
   */
  public static VisualSettingsVMDelegate newInstance(SavedStateHandle savedStateHandle,
      ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider,
      IDisciplineContentRepository disciplineContentRepository,
      IProfileController.Watcher profileController,
      IVisualFavoriteSettingsRepository visualFavoriteSettingsRepository,
      IEventEntryRegistrationManager eventEntryRegistration, IThemeManager themeManager,
      IAppMetaInfo appMetaInfo, IAppFeatures appFeatures, ILocaleManager localeManager,
      ICheckedFavoriteTeamsObservableUC getFavouriteTeamsUC,
      ISessionController.Watcher sessionWatcher, IFavoriteDisciplinesUC favoriteDisciplinesUC) {
    // Because this calls new, the factory itself never reuses an instance; caching, if any,
    // happens outside this class.
    return new VisualSettingsVMDelegate(savedStateHandle, schedulerProvider, scopesProvider, disciplineContentRepository, profileController, visualFavoriteSettingsRepository, eventEntryRegistration, themeManager, appMetaInfo, appFeatures, localeManager, getFavouriteTeamsUC, sessionWatcher, favoriteDisciplinesUC);
  }
}
