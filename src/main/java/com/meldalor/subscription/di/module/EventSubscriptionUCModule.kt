/*
 * Builds the event subscription use case from the scheduler provider, the SubscriptionHandle, and
 * the event subscription and event repositories.
 */
package com.meldalor.subscription.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.event.domain.repository.IEventRepository
import com.meldalor.sdk.SubscriptionHandle
import com.meldalor.subscription.domain.repository.IEventSubscriptionRepository
import com.meldalor.subscription.domain.usecase.EventSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

import dagger.Module
import dagger.Provides

/**
 * Даггер 2 модуль юзкейса подписки на события
 */
@Module
class EventSubscriptionUCModule {

    /**
     * Unscoped, so every request creates a new EventSubscriptionUC. In EventSubscriptionModule the
     * view model and its delegates share one only because they receive the same injected
     * parameter.
     */
    @Provides
    fun provideEventSubscriptionUC(
        schedulersProvider: ISchedulerProvider,
        subscriptionHandle: SubscriptionHandle,
        eventSubscriptionRepository: IEventSubscriptionRepository,
        eventRepository: IEventRepository
    ): IEventSubscriptionUC {
        return EventSubscriptionUC(schedulersProvider, subscriptionHandle, eventSubscriptionRepository, eventRepository)
    }
}
