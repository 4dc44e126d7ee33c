/*
 * Supplies an IEventSubscriptionNotificationViewDelegate by passing the router from routerProvider
 * to the stored module's provideEventSubscriptionNotificationViewDelegate. The router is fetched
 * and the module method is called again on every get(), with nothing cached here. The static proxy
 * rejects a null result.
 */
package com.meldalor.subscription.di.module;

import com.meldalor.navigation.android.IRouter;
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationViewDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventSubscriptionNotificationModule_ProvideEventSubscriptionNotificationViewDelegateFactory implements Factory<IEventSubscriptionNotificationViewDelegate> {
  private final EventSubscriptionNotificationModule module;

  private final Provider<IRouter> routerProvider;

  public EventSubscriptionNotificationModule_ProvideEventSubscriptionNotificationViewDelegateFactory(
      EventSubscriptionNotificationModule module, Provider<IRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public IEventSubscriptionNotificationViewDelegate get() {
    // The router is resolved lazily at each call, not when the factory is built.
    return proxyProvideEventSubscriptionNotificationViewDelegate(module, routerProvider.get());
  }

  public static EventSubscriptionNotificationModule_ProvideEventSubscriptionNotificationViewDelegateFactory create(
      EventSubscriptionNotificationModule module, Provider<IRouter> routerProvider) {
    return new EventSubscriptionNotificationModule_ProvideEventSubscriptionNotificationViewDelegateFactory(module, routerProvider);
  }

  public static IEventSubscriptionNotificationViewDelegate proxyProvideEventSubscriptionNotificationViewDelegate(
      EventSubscriptionNotificationModule instance, IRouter router) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideEventSubscriptionNotificationViewDelegate(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
