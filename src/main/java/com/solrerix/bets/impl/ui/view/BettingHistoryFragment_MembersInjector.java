/*
 * Fills the injectable fields of a BettingHistoryFragment from nine providers, following Dagger's
 * MembersInjector contract. injectMembers first sets four values through
 * BaseFragment_MembersInjector's static methods. It then sets the five fields declared on
 * BettingHistoryFragment through the static inject methods in this class. Each static method
 * writes one field directly and can also be called on its own. Providers are resolved again on
 * every injectMembers call.
 */
package com.solrerix.bets.impl.ui.view;

import com.solrerix.betsoperationswithdrawal.api.ui.utils.IManualPagingUpdater;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BettingHistoryFragment_MembersInjector implements MembersInjector<BettingHistoryFragment> {
  /**
   * Holds the IScopesProvider that injectMembers hands to
   * BaseFragment_MembersInjector.injectRxScopeProvider. The first four provider fields all feed
   * that helper, and the other five feed this class's own static methods.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  private final Provider<IManualPagingUpdater> manualPagingUpdaterProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Stores all nine providers without resolving them, so no dependency is obtained until
   * injectMembers runs.
   */
  public BettingHistoryFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider,
      Provider<IManualPagingUpdater> manualPagingUpdaterProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.clockProvider = clockProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
    this.manualPagingUpdaterProvider = manualPagingUpdaterProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<BettingHistoryFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<IClock> clockProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider,
      Provider<IManualPagingUpdater> manualPagingUpdaterProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new BettingHistoryFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, clockProvider, systemPushSettingsDialogViewDelegateProvider, manualPagingUpdaterProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(BettingHistoryFragment instance) {
    // Values handled by BaseFragment_MembersInjector are set before the fields this class writes.
    // Each of the nine providers is asked once per call, in the order written, so a provider that
    // creates a new object per get yields a new one for every injection.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectClock(instance, clockProvider.get());
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
    injectManualPagingUpdater(instance, manualPagingUpdaterProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because intentHandler is not private in
   * BettingHistoryFragment. The annotation records that field's fully qualified name, and the same
   * pattern holds for the four inject methods below.
   */
  @InjectedFieldSignature("com.solrerix.bets.impl.ui.view.BettingHistoryFragment.intentHandler")
  public static void injectIntentHandler(BettingHistoryFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Sets clock. Like the other setters it does no null check, so a null argument is stored as it
   * is.
   */
  @InjectedFieldSignature("com.solrerix.bets.impl.ui.view.BettingHistoryFragment.clock")
  public static void injectClock(BettingHistoryFragment instance, IClock clock) {
    instance.clock = clock;
  }

  /**
   * Public and static, so a caller holding only a delegate can set this one field without running
   * the full injectMembers.
   */
  @InjectedFieldSignature("com.solrerix.bets.impl.ui.view.BettingHistoryFragment.systemPushSettingsDialogViewDelegate")
  public static void injectSystemPushSettingsDialogViewDelegate(BettingHistoryFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }

  /**
   * Sets manualPagingUpdater. Calling it after injectMembers overwrites the value the provider
   * supplied.
   */
  @InjectedFieldSignature("com.solrerix.bets.impl.ui.view.BettingHistoryFragment.manualPagingUpdater")
  public static void injectManualPagingUpdater(BettingHistoryFragment instance,
      IManualPagingUpdater manualPagingUpdater) {
    instance.manualPagingUpdater = manualPagingUpdater;
  }

  /**
   * Sets the last field that injectMembers assigns, so once injectMembers returns, all nine
   * provider values have been stored.
   */
  @InjectedFieldSignature("com.solrerix.bets.impl.ui.view.BettingHistoryFragment.appFeatures")
  public static void injectAppFeatures(BettingHistoryFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
