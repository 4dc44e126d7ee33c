/*
 * Builds ResultSubscriptionNotificationVMDelegate instances for Dagger from four dependency
 * providers: a use case for the subscription result notification, a router, view-model scopes and
 * an app config use case. create wraps the providers in a factory. get pulls one value from each
 * provider and passes them to newInstance, which calls the constructor directly.
 */
package com.solrerix.ui.suscriptions.impl.delegate;

import com.solrerix.domain.core.config.api.IGetAppConfigUC;
import com.solrerix.domain.subscriptions.api.IGetResultSubscribeNotificationUC;
import com.solrerix.ui.core.mvvm.ViewModelScopes;
import com.solrerix.ui.core.routing.IRouterV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultSubscriptionNotificationVMDelegate_Factory implements Factory<ResultSubscriptionNotificationVMDelegate> {
  private final Provider<IGetResultSubscribeNotificationUC> getResultSubscribeNotificationUCProvider;

  private final Provider<IRouterV2> routerProvider;

  private final Provider<ViewModelScopes> scopesProvider;

  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  public ResultSubscriptionNotificationVMDelegate_Factory(
      Provider<IGetResultSubscribeNotificationUC> getResultSubscribeNotificationUCProvider,
      Provider<IRouterV2> routerProvider, Provider<ViewModelScopes> scopesProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider) {
    this.getResultSubscribeNotificationUCProvider = getResultSubscribeNotificationUCProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
  }

  /**
   * Each call asks every provider again, so whether dependencies are shared depends on how those
   * providers are scoped; the delegate itself is new on every call.
   */
  @Override
  public ResultSubscriptionNotificationVMDelegate get() {
    return newInstance(getResultSubscribeNotificationUCProvider.get(), routerProvider.get(), scopesProvider.get(), getAppConfigUCProvider.get());
  }

  public static ResultSubscriptionNotificationVMDelegate_Factory create(
      Provider<IGetResultSubscribeNotificationUC> getResultSubscribeNotificationUCProvider,
      Provider<IRouterV2> routerProvider, Provider<ViewModelScopes> scopesProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider) {
    return new ResultSubscriptionNotificationVMDelegate_Factory(getResultSubscribeNotificationUCProvider, routerProvider, scopesProvider, getAppConfigUCProvider);
  }

  /**
   * Lets other code build the delegate from dependencies it has already resolved, bypassing the
   * providers; the argument order must match the constructor's.
   */
  public static ResultSubscriptionNotificationVMDelegate newInstance(
      IGetResultSubscribeNotificationUC getResultSubscribeNotificationUC, IRouterV2 router,
      ViewModelScopes scopes, IGetAppConfigUC getAppConfigUC) {
    return new ResultSubscriptionNotificationVMDelegate(getResultSubscribeNotificationUC, router, scopes, getAppConfigUC);
  }
}
