/*
 * Builds HistoryCouponDetailsVMDelegate instances for Dagger from fifteen providers held for the
 * factory's lifetime. create wraps the providers, and get resolves every one of them on each call
 * and passes the results to newInstance, which calls the delegate's constructor. newInstance can
 * also be called directly with ready-made dependencies.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.delegate;

import com.solrerix.domain.bonuses.api.IFindHistoryCouponByBonusIDUC;
import com.solrerix.domain.bonuses.api.IGetEventUC;
import com.solrerix.domain.bonuses.api.ISmartRequestAvailableUC;
import com.solrerix.domain.core.config.api.IGetAppConfigUC;
import com.solrerix.domain.subscriptions.api.IGetCouponSubscriptions;
import com.solrerix.domain.subscriptions.api.ISubscribeToCoupon;
import com.solrerix.ui.betsoperationswithdrawal.impl.delegate.mapper.HistoryCouponDetailsMapper;
import com.solrerix.ui.core.common.mapper.FResultToErrorStateMapper;
import com.solrerix.ui.core.mvvm.ViewModelScopes;
import com.solrerix.ui.core.routing.IRouterV2;
import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationVMDelegate;
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate;
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger uses these empty markers to record that the binding has no scope and no qualifiers, so
 * nothing here caches the delegate and each get() builds a fresh one.
 */
@ScopeMetadata
@QualifierMetadata
public final class HistoryCouponDetailsVMDelegate_Factory implements Factory<HistoryCouponDetailsVMDelegate> {
  /**
   * Each field keeps a provider rather than a resolved value, so dependencies are fetched only
   * when get() runs and again on every call.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IFindHistoryCouponByBonusIDUC> findHistoryCouponByBonusIDUCProvider;

  private final Provider<ISmartRequestAvailableUC> smartRequestAvailableUCProvider;

  private final Provider<IGetCouponSubscriptions> getCouponSubscriptionsUCProvider;

  private final Provider<ISubscribeToCoupon> subscribeToCouponProvider;

  private final Provider<IGetEventUC> getEventUCProvider;

  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  private final Provider<HistoryCouponDetailsMapper> historyDetailsMapperProvider;

  private final Provider<FResultToErrorStateMapper> fResultToErrorStateMapperProvider;

  private final Provider<IResultSubscriptionNotificationVMDelegate> resultSubscriptionNotificationVMDelegateProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  /**
   * The field name says view delegate, but the type it supplies is
   * ISystemPushSettingsDialogVMDelegate, and it fills the constructor slot of that type.
   */
  private final Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsViewDelegateProvider;

  private final Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider;

  private final Provider<IRouterV2> routerProvider;

  /**
   * The scopes provider is last in every parameter list here, matching its position in the
   * delegate's constructor.
   */
  private final Provider<ViewModelScopes> scopesProvider;

  /**
   * Only stores the providers and resolves none of them, so constructing the factory has no side
   * effects on the dependency graph.
   */
  public HistoryCouponDetailsVMDelegate_Factory(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IFindHistoryCouponByBonusIDUC> findHistoryCouponByBonusIDUCProvider,
      Provider<ISmartRequestAvailableUC> smartRequestAvailableUCProvider,
      Provider<IGetCouponSubscriptions> getCouponSubscriptionsUCProvider,
      Provider<ISubscribeToCoupon> subscribeToCouponProvider,
      Provider<IGetEventUC> getEventUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<HistoryCouponDetailsMapper> historyDetailsMapperProvider,
      Provider<FResultToErrorStateMapper> fResultToErrorStateMapperProvider,
      Provider<IResultSubscriptionNotificationVMDelegate> resultSubscriptionNotificationVMDelegateProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsViewDelegateProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<IRouterV2> routerProvider, Provider<ViewModelScopes> scopesProvider) {
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.findHistoryCouponByBonusIDUCProvider = findHistoryCouponByBonusIDUCProvider;
    this.smartRequestAvailableUCProvider = smartRequestAvailableUCProvider;
    this.getCouponSubscriptionsUCProvider = getCouponSubscriptionsUCProvider;
    this.subscribeToCouponProvider = subscribeToCouponProvider;
    this.getEventUCProvider = getEventUCProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
    this.historyDetailsMapperProvider = historyDetailsMapperProvider;
    this.fResultToErrorStateMapperProvider = fResultToErrorStateMapperProvider;
    this.resultSubscriptionNotificationVMDelegateProvider = resultSubscriptionNotificationVMDelegateProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
    this.systemPushSettingsViewDelegateProvider = systemPushSettingsViewDelegateProvider;
    this.systemAppSettingsUCProvider = systemAppSettingsUCProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
  }

  /**
   * Calls every provider's get() in constructor order and then builds one delegate. Because the
   * arguments are positional, adding or reordering a constructor parameter means changing this
   * call, create, newInstance and the fields together.
   */
  @Override
  public HistoryCouponDetailsVMDelegate get() {
    return newInstance(sessionWatcherProvider.get(), findHistoryCouponByBonusIDUCProvider.get(), smartRequestAvailableUCProvider.get(), getCouponSubscriptionsUCProvider.get(), subscribeToCouponProvider.get(), getEventUCProvider.get(), getAppConfigUCProvider.get(), historyDetailsMapperProvider.get(), fResultToErrorStateMapperProvider.get(), resultSubscriptionNotificationVMDelegateProvider.get(), eventSubscriptionUCProvider.get(), systemPushSettingsViewDelegateProvider.get(), systemAppSettingsUCProvider.get(), routerProvider.get(), scopesProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory each time it is called, unlike
   * factories with no inputs that can share one instance.
   */
  public static HistoryCouponDetailsVMDelegate_Factory create(
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IFindHistoryCouponByBonusIDUC> findHistoryCouponByBonusIDUCProvider,
      Provider<ISmartRequestAvailableUC> smartRequestAvailableUCProvider,
      Provider<IGetCouponSubscriptions> getCouponSubscriptionsUCProvider,
      Provider<ISubscribeToCoupon> subscribeToCouponProvider,
      Provider<IGetEventUC> getEventUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<HistoryCouponDetailsMapper> historyDetailsMapperProvider,
      Provider<FResultToErrorStateMapper> fResultToErrorStateMapperProvider,
      Provider<IResultSubscriptionNotificationVMDelegate> resultSubscriptionNotificationVMDelegateProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsViewDelegateProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<IRouterV2> routerProvider, Provider<ViewModelScopes> scopesProvider) {
    return new HistoryCouponDetailsVMDelegate_Factory(sessionWatcherProvider, findHistoryCouponByBonusIDUCProvider, smartRequestAvailableUCProvider, getCouponSubscriptionsUCProvider, subscribeToCouponProvider, getEventUCProvider, getAppConfigUCProvider, historyDetailsMapperProvider, fResultToErrorStateMapperProvider, resultSubscriptionNotificationVMDelegateProvider, eventSubscriptionUCProvider, systemPushSettingsViewDelegateProvider, systemAppSettingsUCProvider, routerProvider, scopesProvider);
  }

  /**
   * Builds the delegate from already-resolved dependencies with no provider lookups, and passes
   * each argument to the constructor in the same position it has here.
   */
  public static HistoryCouponDetailsVMDelegate newInstance(
      ISessionController.Watcher sessionWatcher,
      IFindHistoryCouponByBonusIDUC findHistoryCouponByBonusIDUC,
      ISmartRequestAvailableUC smartRequestAvailableUC,
      IGetCouponSubscriptions getCouponSubscriptionsUC, ISubscribeToCoupon subscribeToCoupon,
      IGetEventUC getEventUC, IGetAppConfigUC getAppConfigUC,
      HistoryCouponDetailsMapper historyDetailsMapper,
      FResultToErrorStateMapper fResultToErrorStateMapper,
      IResultSubscriptionNotificationVMDelegate resultSubscriptionNotificationVMDelegate,
      IEventSubscriptionUC eventSubscriptionUC,
      ISystemPushSettingsDialogVMDelegate systemPushSettingsViewDelegate,
      ISystemAppSettingsUC systemAppSettingsUC, IRouterV2 router, ViewModelScopes scopes) {
    return new HistoryCouponDetailsVMDelegate(sessionWatcher, findHistoryCouponByBonusIDUC, smartRequestAvailableUC, getCouponSubscriptionsUC, subscribeToCoupon, getEventUC, getAppConfigUC, historyDetailsMapper, fResultToErrorStateMapper, resultSubscriptionNotificationVMDelegate, eventSubscriptionUC, systemPushSettingsViewDelegate, systemAppSettingsUC, router, scopes);
  }
}
