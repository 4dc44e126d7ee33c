/*
 * Supplies an IEventSubscriptionRepository by passing the Context from contextProvider to the
 * stored module's provideEventSubscriptionRepository. Each get() re-fetches the context and calls
 * the module again, with nothing cached. The static proxy rejects a null result.
 */
package com.meldalor.subscription.di.module;

import android.content.Context;

import com.meldalor.subscription.domain.repository.IEventSubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionRepositoryModule_ProvideEventSubscriptionRepositoryFactory implements Factory<IEventSubscriptionRepository> {
  private final SubscriptionRepositoryModule module;

  private final Provider<Context> contextProvider;

  public SubscriptionRepositoryModule_ProvideEventSubscriptionRepositoryFactory(
      SubscriptionRepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IEventSubscriptionRepository get() {
    // Context lookup happens per call, not at construction, so the factory can be built before a
    // context is available.
    return proxyProvideEventSubscriptionRepository(module, contextProvider.get());
  }

  public static SubscriptionRepositoryModule_ProvideEventSubscriptionRepositoryFactory create(
      SubscriptionRepositoryModule module, Provider<Context> contextProvider) {
    return new SubscriptionRepositoryModule_ProvideEventSubscriptionRepositoryFactory(module, contextProvider);
  }

  public static IEventSubscriptionRepository proxyProvideEventSubscriptionRepository(
      SubscriptionRepositoryModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideEventSubscriptionRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
