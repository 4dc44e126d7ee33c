/*
 * Dagger module that binds the event and coupon subscription repository interfaces to their
 * concrete classes, both singleton-scoped.
 */
package com.meldalor.subscription.commons.di

import com.meldalor.subscription.api.domain.repository.ICouponSubscriptionRepository
import com.meldalor.subscription.api.domain.repository.IEventSubscriptionRepository
import com.meldalor.subscription.commons.domain.repository.CouponSubscriptionRepository
import com.meldalor.subscription.commons.domain.repository.EventSubscriptionRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * DI module for subscription repositories
 */
@Module
internal abstract class SubscriptionRepositoryModule {
    /**
     * Singleton scope means every injection of IEventSubscriptionRepository in the component
     * receives the same EventSubscriptionRepository instance.
     */
    @Singleton
    @Binds
    abstract fun provideEventSubscriptionRepository(
        repository: EventSubscriptionRepository
    ): IEventSubscriptionRepository

    /**
     * Likewise, every ICouponSubscriptionRepository injection receives one shared
     * CouponSubscriptionRepository.
     */
    @Singleton
    @Binds
    abstract fun provideCouponSubscriptionRepository(
        repository: CouponSubscriptionRepository
    ): ICouponSubscriptionRepository
}
