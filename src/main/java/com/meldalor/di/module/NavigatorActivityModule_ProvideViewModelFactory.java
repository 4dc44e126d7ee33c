/*
 * Supplies an INavigatorViewModel by feeding twenty dependencies to
 * NavigatorActivityModule.provideViewModel. The constructor, or create with the same arguments in
 * the same order, stores the module and one Provider per dependency. Each get call resolves every
 * provider, left to right in parameter order, and hands the values to the static proxy. The proxy
 * calls the module and throws a NullPointerException if it returns null. No built view model is
 * held between calls, so each get reaches the module again with freshly resolved dependencies.
 */
package com.meldalor.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC;
import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC;
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC;
import com.meldalor.bonuses.domain.repository.IBonusesRepository;
import com.meldalor.core.domain.repository.IScopeSettingsRepository;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.history.domain.repository.IHistoryRepository;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.line.domain.repository.IDisciplineAliasRepository;
import com.meldalor.restriction.domain.controller.IRestrictionsController;
import com.meldalor.ui.viewmodel.contract.INavigatorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorActivityModule_ProvideViewModelFactory 
  implements Factory<INavigatorViewModel> {

  /**
   * The module whose provideViewModel method builds the view model; it is fixed at construction
   * and reused by every get call.
   */
  private final NavigatorActivityModule module;

  /**
   * The fields scopesProvider and schedulersProvider hold the constructor's scopesProviderProvider
   * and schedulersProviderProvider; each is resolved once per get into the IScopesProvider and
   * ISchedulerProvider arguments.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Because AppCompatActivity is itself a Context, an activity value would also fit the Context
   * slot of the proxy, so the order of appContext and activity at each call must be kept as
   * written.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<IHistoryRepository> historyRepositoryProvider;

  /**
   * Watcher and Updater are separate IPreferencesController types, each from its own provider; the
   * constructor receives them as preferencesManagerProvider and preferencesManagerProvider2
   * respectively.
   */
  private final Provider<IPreferencesController.Watcher> preferencesWatcherProvider;

  private final Provider<IPreferencesController.Updater> preferencesUpdaterProvider;

  /**
   * Filled from the constructor parameter restrictionsManagerProvider; the session and bet
   * controller fields below come from sessionSupervisorProvider and betSupervisorProvider, so
   * field and parameter names differ and only position ties them together.
   */
  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  /**
   * Boxed Boolean provider whose value is unboxed into the primitive boolean parameter of the
   * proxy; if it returns null, that unboxing in get throws a NullPointerException before the later
   * providers are resolved and before the module is called.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ICouponUC> deprecated_couponUCProvider;

  private final Provider<IAppUpdateUC> appUpdateUCProvider;

  private final Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IBetSellUC> betSellUCProvider;

  private final Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider;

  /**
   * The clock is the last argument everywhere: the constructor, create, get and the proxy all list
   * the twenty dependencies in the same order, which must stay aligned when one is added or
   * removed.
   */
  private final Provider<IClock> clockProvider;

  public NavigatorActivityModule_ProvideViewModelFactory(
      NavigatorActivityModule module,
      Provider<IScopesProvider> scopesProviderProvider,
      Provider<ISchedulerProvider> schedulersProviderProvider,
      Provider<Context> appContextProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<IPreferencesController.Watcher> preferencesManagerProvider,
      Provider<IPreferencesController.Updater> preferencesManagerProvider2,
      Provider<IRestrictionsController> restrictionsManagerProvider,
      Provider<ISessionController> sessionSupervisorProvider,
      Provider<IBetController> betSupervisorProvider,
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ICouponUC> deprecated_couponUCProvider,
      Provider<IAppUpdateUC> appUpdateUCProvider,
      Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IBetSellUC> betSellUCProvider,
      Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider,
      Provider<IClock> clockProvider) {
    // Each assignment copies a constructor parameter into its field with no null check, so a null
    // provider only shows up as a NullPointerException when get calls it.
    this.module = module;
    this.scopesProvider = scopesProviderProvider;
    this.schedulersProvider = schedulersProviderProvider;
    this.appContextProvider = appContextProvider;
    this.activityProvider = activityProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.preferencesWatcherProvider = preferencesManagerProvider;
    this.preferencesUpdaterProvider = preferencesManagerProvider2;
    this.restrictionsControllerProvider = restrictionsManagerProvider;
    this.sessionControllerProvider = sessionSupervisorProvider;
    this.betControllerProvider = betSupervisorProvider;
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.isTabletProvider = isTabletProvider;
    this.deprecated_couponUCProvider = deprecated_couponUCProvider;
    this.appUpdateUCProvider = appUpdateUCProvider;
    this.disciplineAliasRepositoryProvider = disciplineAliasRepositoryProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.betSellUCProvider = betSellUCProvider;
    this.scopeSettingsRepositoryProvider = scopeSettingsRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public INavigatorViewModel get() {
    // All twenty providers are resolved on every call; if any provider throws, the remaining ones
    // are not called and the module method is never reached.
    return proxyProvideViewModel(
        module,
        scopesProvider.get(),
        schedulersProvider.get(),
        appContextProvider.get(),
        activityProvider.get(),
        appFeaturesProvider.get(),
        historyRepositoryProvider.get(),
        preferencesWatcherProvider.get(),
        preferencesUpdaterProvider.get(),
        restrictionsControllerProvider.get(),
        sessionControllerProvider.get(),
        betControllerProvider.get(),
        bonusesRepositoryProvider.get(),
        isTabletProvider.get(),
        deprecated_couponUCProvider.get(),
        appUpdateUCProvider.get(),
        disciplineAliasRepositoryProvider.get(),
        inAppMessagingPopupsUCProvider.get(),
        betSellUCProvider.get(),
        scopeSettingsRepositoryProvider.get(),
        clockProvider.get()
    );
  }

  /**
   * Static counterpart of the constructor, taking the module and the twenty providers in the same
   * order and performing no checks of its own.
   */
  public static NavigatorActivityModule_ProvideViewModelFactory create(NavigatorActivityModule module,
      Provider<IScopesProvider> scopesProviderProvider,
      Provider<ISchedulerProvider> schedulersProviderProvider,
      Provider<Context> appContextProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<IPreferencesController.Watcher> preferencesManagerProvider,
      Provider<IPreferencesController.Updater> preferencesManagerProvider2,
      Provider<IRestrictionsController> restrictionsManagerProvider,
      Provider<ISessionController> sessionSupervisorProvider,
      Provider<IBetController> betSupervisorProvider,
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ICouponUC> deprecated_couponUCProvider,
      Provider<IAppUpdateUC> appUpdateUCProvider,
      Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IBetSellUC> betSellUCProvider,
      Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider,
      Provider<IClock> clockProvider) {
    // Builds a new factory on each call; factories created from the same providers share nothing
    // but those providers.
    return new NavigatorActivityModule_ProvideViewModelFactory(
        module,
        scopesProviderProvider,
        schedulersProviderProvider,
        appContextProvider,
        activityProvider,
        appFeaturesProvider,
        historyRepositoryProvider,
        preferencesManagerProvider,
        preferencesManagerProvider2,
        restrictionsManagerProvider,
        sessionSupervisorProvider,
        betSupervisorProvider,
        bonusesRepositoryProvider,
        isTabletProvider,
        deprecated_couponUCProvider,
        appUpdateUCProvider,
        disciplineAliasRepositoryProvider,
        inAppMessagingPopupsUCProvider,
        betSellUCProvider,
        scopeSettingsRepositoryProvider,
        clockProvider);
  }

  /**
   * Proxies {@link NavigatorActivityModule#provideViewModel(IScopesProvider, ISchedulerProvider, Context, AppCompatActivity, AppFeatures, IHistoryRepository, IPreferencesController.Watcher, IPreferencesController.Updater, IRestrictionsController, ISessionController, IBetController, IBonusesRepository, boolean, ICouponUC, IAppUpdateUC, IDisciplineAliasRepository, IInAppMessagingPopupsUC, IBetSellUC, IScopeSettingsRepository, IClock)}.
   */
  public static INavigatorViewModel proxyProvideViewModel(
      NavigatorActivityModule instance, 
      IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider,
      Context appContext,
      AppCompatActivity activity,
      AppFeatures appFeatures,
      IHistoryRepository historyRepository,
      IPreferencesController.Watcher preferencesWatcher,
      IPreferencesController.Updater preferencesUpdater,
      IRestrictionsController restrictionsController,
      ISessionController sessionController,
      IBetController betController,
      IBonusesRepository bonusesRepository,
      boolean isTablet,
      ICouponUC deprecated_couponUC,
      IAppUpdateUC appUpdateUC,
      IDisciplineAliasRepository disciplineAliasRepository,
      IInAppMessagingPopupsUC inAppMessagingPopupsUC,
      IBetSellUC betSellUC,
      IScopeSettingsRepository scopeSettingsRepository,
      IClock clock) {
    // The proxy can be called with already-resolved values and no factory instance. It forwards
    // them unchanged to the module, with isTablet already a primitive here, and turns a null
    // return into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            scopesProvider,
            schedulersProvider,
            appContext,
            activity,
            appFeatures,
            historyRepository,
            preferencesWatcher,
            preferencesUpdater,
            restrictionsController,
            sessionController,
            betController,
            bonusesRepository,
            isTablet,
            deprecated_couponUC,
            appUpdateUC,
            disciplineAliasRepository,
            inAppMessagingPopupsUC,
            betSellUC,
            scopeSettingsRepository,
            clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
