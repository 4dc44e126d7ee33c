/*
 * Supplies an ICouponSubscriptionRepository by passing the Android Context from contextProvider to
 * the stored module's provideCouponSubscriptionRepository. Each get() fetches the context and
 * calls the module again, with no caching in this class. The static proxy rejects a null result.
 */
package com.meldalor.subscription.di.module;

import android.content.Context;

import com.meldalor.subscription.domain.repository.ICouponSubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionRepositoryModule_ProvideCouponSubscriptionRepositoryFactory implements Factory<ICouponSubscriptionRepository> {
  private final SubscriptionRepositoryModule module;

  private final Provider<Context> contextProvider;

  public SubscriptionRepositoryModule_ProvideCouponSubscriptionRepositoryFactory(
      SubscriptionRepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ICouponSubscriptionRepository get() {
    // The context is resolved at each call, so the repository is built with the provider's current
    // Context.
    return proxyProvideCouponSubscriptionRepository(module, contextProvider.get());
  }

  public static SubscriptionRepositoryModule_ProvideCouponSubscriptionRepositoryFactory create(
      SubscriptionRepositoryModule module, Provider<Context> contextProvider) {
    return new SubscriptionRepositoryModule_ProvideCouponSubscriptionRepositoryFactory(module, contextProvider);
  }

  public static ICouponSubscriptionRepository proxyProvideCouponSubscriptionRepository(
      SubscriptionRepositoryModule instance, Context context) {
    // A null repository from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCouponSubscriptionRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
