/*
 * Assigns the injectable fields of a BaseCouponHistoryFragment from ten javax.inject Providers
 * through Dagger's MembersInjector contract. The constructor, or the static create factory, stores
 * the providers. Each injectMembers call then calls get() once on every provider and hands the
 * value to a static setter. The first four values are written by BaseFragment_MembersInjector's
 * setters. The other six are written by the public static setters declared here, which
 * SingleCouponHistoryFragment_MembersInjector also calls so the same fields on its fragment are
 * filled by the same code.
 */
package com.meldalor.history.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.history.impl.ui.viewmodel.ICouponHistoryViewModel;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationViewDelegate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseCouponHistoryFragment_MembersInjector<VM extends ICouponHistoryViewModel> implements MembersInjector<BaseCouponHistoryFragment<VM>> {
  /**
   * Each of the ten Provider fields is read only inside injectMembers, so a value is fetched at
   * injection time, not when this injector is built.
   */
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
   * Providers are stored without null checks; a null one only shows up as a NullPointerException
   * when injectMembers calls get() on it.
   */
  public BaseCouponHistoryFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider,
      Provider<IClock> clockProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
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
  }

  /**
   * Static factory equivalent to the constructor; VM comes from the caller's context, so each call
   * yields an injector typed for one fragment view-model type.
   */
  public static <VM extends ICouponHistoryViewModel> MembersInjector<BaseCouponHistoryFragment<VM>> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider,
      Provider<IClock> clockProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    return new BaseCouponHistoryFragment_MembersInjector<VM>(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, subscriptionNotificationViewDelegateProvider, clockProvider, sessionWatcherProvider, restrictionAgentProvider, intentHandlerProvider, systemPushSettingsDialogViewDelegateProvider);
  }

  /**
   * Fetches each dependency and writes it in a fixed order: the four base fragment fields first,
   * then the six fields of this class. Every value comes from its own get() call, so whether it is
   * shared between fragments depends on how each provider is bound. If a get() throws, the fields
   * already written stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(BaseCouponHistoryFragment<VM> instance) {
    // These four fields are written by BaseFragment_MembersInjector's static setters rather than
    // here, so this method depends on their signatures.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectSubscriptionNotificationViewDelegate(instance, subscriptionNotificationViewDelegateProvider.get());
    injectClock(instance, clockProvider.get());
    injectSessionWatcher(instance, sessionWatcherProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
  }

  /**
   * Public and static so that injectors for subclasses can write this field without an instance of
   * this injector; the annotation names the exact field written. The direct assignment needs the
   * field to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.meldalor.history.impl.ui.view.BaseCouponHistoryFragment.subscriptionNotificationViewDelegate")
  public static <VM extends ICouponHistoryViewModel> void injectSubscriptionNotificationViewDelegate(
      BaseCouponHistoryFragment<VM> instance,
      IEventSubscriptionNotificationViewDelegate subscriptionNotificationViewDelegate) {
    instance.subscriptionNotificationViewDelegate = subscriptionNotificationViewDelegate;
  }

  /**
   * Overwrites any clock already on the instance: calling the setter twice keeps only the last
   * value, and a null argument is stored as is.
   */
  @InjectedFieldSignature("com.meldalor.history.impl.ui.view.BaseCouponHistoryFragment.clock")
  public static <VM extends ICouponHistoryViewModel> void injectClock(
      BaseCouponHistoryFragment<VM> instance, IClock clock) {
    instance.clock = clock;
  }

  /**
   * Stores the watcher reference only; nothing here registers or starts it.
   */
  @InjectedFieldSignature("com.meldalor.history.impl.ui.view.BaseCouponHistoryFragment.sessionWatcher")
  public static <VM extends ICouponHistoryViewModel> void injectSessionWatcher(
      BaseCouponHistoryFragment<VM> instance, ISessionController.Watcher sessionWatcher) {
    instance.sessionWatcher = sessionWatcher;
  }

  @InjectedFieldSignature("com.meldalor.history.impl.ui.view.BaseCouponHistoryFragment.restrictionAgent")
  public static <VM extends ICouponHistoryViewModel> void injectRestrictionAgent(
      BaseCouponHistoryFragment<VM> instance, IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  /**
   * Generic in VM like the other setters, so it accepts a BaseCouponHistoryFragment of any
   * view-model type, including subclasses passed by their own injectors.
   */
  @InjectedFieldSignature("com.meldalor.history.impl.ui.view.BaseCouponHistoryFragment.intentHandler")
  public static <VM extends ICouponHistoryViewModel> void injectIntentHandler(
      BaseCouponHistoryFragment<VM> instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.history.impl.ui.view.BaseCouponHistoryFragment.systemPushSettingsDialogViewDelegate")
  public static <VM extends ICouponHistoryViewModel> void injectSystemPushSettingsDialogViewDelegate(
      BaseCouponHistoryFragment<VM> instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }
}
