/*
 * Assembles the INavigatorViewModel for the navigator activity from twenty dependencies supplied
 * through javax.inject providers. The constructor and create only store the providers, and nothing
 * is resolved until get runs. get calls every provider once, in field order, and forwards the
 * results to the static proxy, which passes them unchanged to the module's provideViewModel and
 * rejects a null result. The same twenty dependencies appear in one fixed order in the fields, the
 * constructor, create, get, the proxy's parameters and its call into the module, so adding or
 * removing one means editing every list at the same position.
 */
package com.meldalor.navigator.di.module;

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
import com.meldalor.navigator.ui.viewmodel.INavigatorViewModel;
import com.meldalor.restriction.domain.controller.IRestrictionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorActivityModule_ProvideViewModelFactory
    implements Factory<INavigatorViewModel> {
  /**
   * Owner of provideViewModel, held for the factory's whole lifetime and used on every get.
   */
  private final NavigatorActivityModule module;

  /**
   * The field holds a Provider of IScopesProvider, and the same is true of schedulersProvider for
   * ISchedulerProvider; get calls it to obtain the IScopesProvider object that is passed on.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Supplies the Context passed as appContext; it is a separate binding from activityProvider, so
   * the two may be different objects.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Requests AppCompatActivity rather than NavigatorActivity, so it resolves through whatever
   * binding supplies that type; this module's provideMainActivity returns that type.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<IHistoryRepository> historyRepositoryProvider;

  /**
   * Watcher and Updater are distinct nested types of IPreferencesController, injected separately
   * and always passed watcher first, updater second.
   */
  private final Provider<IPreferencesController.Watcher> preferencesWatcherProvider;

  private final Provider<IPreferencesController.Updater> preferencesUpdaterProvider;

  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  /**
   * Boxed because providers hold objects; get unboxes it into the primitive boolean parameter, so
   * a provider returning null throws NullPointerException before the module is called.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ICouponUC> deprecated_couponUCProvider;

  private final Provider<IAppUpdateUC> appUpdateUCProvider;

  private final Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IBetSellUC> betSellUCProvider;

  private final Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider;

  /**
   * Last in every list, so a new dependency added after it must also be appended at the end of the
   * constructor, create, get and proxy.
   */
  private final Provider<IClock> clockProvider;

  /**
   * Stores each provider without calling it, so building the factory creates no dependencies.
   */
  public NavigatorActivityModule_ProvideViewModelFactory(
      NavigatorActivityModule module,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<Context> appContextProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<IPreferencesController.Updater> preferencesUpdaterProvider,
      Provider<IRestrictionsController> restrictionsControllerProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ICouponUC> deprecated_couponUCProvider,
      Provider<IAppUpdateUC> appUpdateUCProvider,
      Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IBetSellUC> betSellUCProvider,
      Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider,
      Provider<IClock> clockProvider) {
    this.module = module;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.appContextProvider = appContextProvider;
    this.activityProvider = activityProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.preferencesWatcherProvider = preferencesWatcherProvider;
    this.preferencesUpdaterProvider = preferencesUpdaterProvider;
    this.restrictionsControllerProvider = restrictionsControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.betControllerProvider = betControllerProvider;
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
    // Java evaluates these twenty provider calls left to right; if any get throws, the later
    // providers are not called and the module is never reached. Every call asks each provider
    // again, so repeated get calls receive fresh or shared instances depending on each provider.
    // For example, if isTabletProvider yields Boolean.TRUE, the proxy receives true and passes it
    // as the thirteenth argument to provideViewModel.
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
        clockProvider.get());
  }

  /**
   * Same parameter list and order as the constructor; a static entry point that lets callers build
   * the factory without naming the constructor.
   */
  public static NavigatorActivityModule_ProvideViewModelFactory create(
      NavigatorActivityModule module,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<Context> appContextProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<IPreferencesController.Watcher> preferencesWatcherProvider,
      Provider<IPreferencesController.Updater> preferencesUpdaterProvider,
      Provider<IRestrictionsController> restrictionsControllerProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ICouponUC> deprecated_couponUCProvider,
      Provider<IAppUpdateUC> appUpdateUCProvider,
      Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IBetSellUC> betSellUCProvider,
      Provider<IScopeSettingsRepository> scopeSettingsRepositoryProvider,
      Provider<IClock> clockProvider) {
    return new NavigatorActivityModule_ProvideViewModelFactory(
        module,
        scopesProvider,
        schedulersProvider,
        appContextProvider,
        activityProvider,
        appFeaturesProvider,
        historyRepositoryProvider,
        preferencesWatcherProvider,
        preferencesUpdaterProvider,
        restrictionsControllerProvider,
        sessionControllerProvider,
        betControllerProvider,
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
   * Takes already-resolved values, so it can be called directly with hand-built dependencies,
   * bypassing every provider.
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
    // Arguments go to provideViewModel positionally in the proxy's own order; checkNotNull returns
    // the view model untouched when it is non-null and otherwise throws NullPointerException with
    // the message below, so callers never receive a null.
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
