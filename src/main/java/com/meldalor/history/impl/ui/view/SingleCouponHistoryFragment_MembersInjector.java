/*
 * Assigns the injectable fields of a SingleCouponHistoryFragment from eleven Providers. Each
 * injectMembers call fetches every provider once and routes the values through three sets of
 * static setters. BaseFragment_MembersInjector handles four fields,
 * BaseCouponHistoryFragment_MembersInjector handles six, and injectAppFeatures here handles the
 * last. Those calls compile only because SingleCouponHistoryFragment is assignable to the fragment
 * types the other setters accept. The stored providers are the only state kept.
 */
package com.meldalor.history.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationViewDelegate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Unlike the base injector this class has no VM parameter; the generic setters it calls infer VM
 * from SingleCouponHistoryFragment's own supertype.
 */
public final class SingleCouponHistoryFragment_MembersInjector implements MembersInjector<SingleCouponHistoryFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  /**
   * The only provider beyond the ten the base injector takes; it feeds the one field the
   * annotation places on SingleCouponHistoryFragment itself.
   */
  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Parameter order matches the base injector's, with appFeaturesProvider appended. Since every
   * parameter type differs, a swapped argument fails to compile rather than wiring the wrong
   * dependency.
   */
  public SingleCouponHistoryFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider,
      Provider<IClock> clockProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.subscriptionNotificationViewDelegateProvider = subscriptionNotificationViewDelegateProvider;
    this.clockProvider = clockProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Static factory taking the same eleven providers as the constructor, in the same order.
   */
  public static MembersInjector<SingleCouponHistoryFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider,
      Provider<IClock> clockProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new SingleCouponHistoryFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, subscriptionNotificationViewDelegateProvider, clockProvider, sessionWatcherProvider, restrictionAgentProvider, intentHandlerProvider, systemPushSettingsDialogViewDelegateProvider, appFeaturesProvider);
  }

  /**
   * Writes the base fragment fields, then the shared coupon-history fields, then appFeatures,
   * fetching each value with one get(). A throwing provider leaves the fields before it set and
   * those after it, appFeatures included, unset.
   */
  @Override
  public void injectMembers(SingleCouponHistoryFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // Reusing the base injector's static setters gives both injectors a single definition of how
    // these six fields are written.
    BaseCouponHistoryFragment_MembersInjector.injectSubscriptionNotificationViewDelegate(instance, subscriptionNotificationViewDelegateProvider.get());
    BaseCouponHistoryFragment_MembersInjector.injectClock(instance, clockProvider.get());
    BaseCouponHistoryFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseCouponHistoryFragment_MembersInjector.injectRestrictionAgent(instance, restrictionAgentProvider.get());
    BaseCouponHistoryFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseCouponHistoryFragment_MembersInjector.injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
    // Called last, so appFeatures is written only after all ten inherited fields have been fetched
    // and assigned.
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * Direct field write like the base setters: there is no null check, and a second call replaces
   * the earlier value; the annotation names the field it targets.
   */
  @InjectedFieldSignature("com.meldalor.history.impl.ui.view.SingleCouponHistoryFragment.appFeatures")
  public static void injectAppFeatures(SingleCouponHistoryFragment instance,
      IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
