package com.meldalor.subscription.commons.di

import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.domain.usecase.EventSubscriptionUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * DI module of interface providing data for managing
 * with event subscription
 */
@Module
internal abstract class EventSubscriptionUCModule {
    /**
     * With Singleton, all injectors of IEventSubscriptionUC share one EventSubscriptionUC and
     * therefore one stream of subscription actions and errors.
     */
    @Binds
    @Singleton
    abstract fun provideEventSubscriptionUC(
        eventSubscriptionUC: EventSubscriptionUC
    ): IEventSubscriptionUC
}
