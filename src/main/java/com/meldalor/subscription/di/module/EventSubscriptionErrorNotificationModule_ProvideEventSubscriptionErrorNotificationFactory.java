/*
 * Supplies an IEventSubscriptionErrorNotificationViewDelegate by passing the router from
 * routerProvider to the stored module's provideEventSubscriptionErrorNotification. A fresh router
 * is requested and the module method is called again on every get(), with no caching here. The
 * static proxy rejects a null result.
 */
package com.meldalor.subscription.di.module;

import com.meldalor.navigation.android.IRouter;
import com.meldalor.subscription.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventSubscriptionErrorNotificationModule_ProvideEventSubscriptionErrorNotificationFactory implements Factory<IEventSubscriptionErrorNotificationViewDelegate> {
  private final EventSubscriptionErrorNotificationModule module;

  private final Provider<IRouter> routerProvider;

  public EventSubscriptionErrorNotificationModule_ProvideEventSubscriptionErrorNotificationFactory(
      EventSubscriptionErrorNotificationModule module, Provider<IRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public IEventSubscriptionErrorNotificationViewDelegate get() {
    // The router is resolved at call time, not at construction, so a provider that changes its
    // value between calls affects each delegate built.
    return proxyProvideEventSubscriptionErrorNotification(module, routerProvider.get());
  }

  public static EventSubscriptionErrorNotificationModule_ProvideEventSubscriptionErrorNotificationFactory create(
      EventSubscriptionErrorNotificationModule module, Provider<IRouter> routerProvider) {
    return new EventSubscriptionErrorNotificationModule_ProvideEventSubscriptionErrorNotificationFactory(module, routerProvider);
  }

  public static IEventSubscriptionErrorNotificationViewDelegate proxyProvideEventSubscriptionErrorNotification(
      EventSubscriptionErrorNotificationModule instance, IRouter router) {
    // A null from the module method triggers a NullPointerException with this message instead of a
    // null delegate.
    return Preconditions.checkNotNull(instance.provideEventSubscriptionErrorNotification(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
