/*
 * Supplies an IEventSubscriptionUC by resolving the scheduler provider, a SubscriptionHandle and
 * the two repositories, then calling EventSubscriptionUCModule.provideEventSubscriptionUC with
 * them. The constructor just stores the module and the four providers. get() resolves all four in
 * declaration order and routes them through proxyProvideEventSubscriptionUC, which calls the
 * module and turns a null result into an exception. Nothing is cached, so each get() builds
 * through the module again.
 */
package com.meldalor.subscription.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.event.domain.repository.IEventRepository;
import com.meldalor.sdk.SubscriptionHandle;
import com.meldalor.subscription.domain.repository.IEventSubscriptionRepository;
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventSubscriptionUCModule_ProvideEventSubscriptionUCFactory implements Factory<IEventSubscriptionUC> {
  /**
   * Module whose provideEventSubscriptionUC performs the construction; it is shared across all
   * get() calls on this factory.
   */
  private final EventSubscriptionUCModule module;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * SubscriptionHandle is fetched like the other inputs, on every get(), so each use case receives
   * whatever the provider yields at that moment.
   */
  private final Provider<SubscriptionHandle> subscriptionHandleProvider;

  private final Provider<IEventSubscriptionRepository> eventSubscriptionRepositoryProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  public EventSubscriptionUCModule_ProvideEventSubscriptionUCFactory(
      EventSubscriptionUCModule module, Provider<ISchedulerProvider> schedulersProvider,
      Provider<SubscriptionHandle> subscriptionHandleProvider,
      Provider<IEventSubscriptionRepository> eventSubscriptionRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.subscriptionHandleProvider = subscriptionHandleProvider;
    this.eventSubscriptionRepositoryProvider = eventSubscriptionRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public IEventSubscriptionUC get() {
    // Providers are read left to right. If one throws, the later providers are not queried and the
    // module is not called.
    return proxyProvideEventSubscriptionUC(
        module,
        schedulersProvider.get(),
        subscriptionHandleProvider.get(),
        eventSubscriptionRepositoryProvider.get(),
        eventRepositoryProvider.get());
  }

  public static EventSubscriptionUCModule_ProvideEventSubscriptionUCFactory create(
      EventSubscriptionUCModule module, Provider<ISchedulerProvider> schedulersProvider,
      Provider<SubscriptionHandle> subscriptionHandleProvider,
      Provider<IEventSubscriptionRepository> eventSubscriptionRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider) {
    // Same argument order as the constructor. All four providers have different types, so
    // misordering them fails to compile.
    return new EventSubscriptionUCModule_ProvideEventSubscriptionUCFactory(module, schedulersProvider, subscriptionHandleProvider, eventSubscriptionRepositoryProvider, eventRepositoryProvider);
  }

  public static IEventSubscriptionUC proxyProvideEventSubscriptionUC(
      EventSubscriptionUCModule instance, ISchedulerProvider schedulers,
      SubscriptionHandle subscriptionHandle,
      IEventSubscriptionRepository eventSubscriptionRepository,
      IEventRepository eventRepository) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideEventSubscriptionUC(schedulers, subscriptionHandle, eventSubscriptionRepository, eventRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
