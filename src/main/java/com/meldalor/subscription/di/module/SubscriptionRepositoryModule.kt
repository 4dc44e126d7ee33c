/*
 * Provides the coupon and event subscription repositories, each constructed from a Context.
 */
package com.meldalor.subscription.di.module

import android.content.Context

import com.meldalor.subscription.domain.repository.CouponSubscriptionRepository
import com.meldalor.subscription.domain.repository.EventSubscriptionRepository
import com.meldalor.subscription.domain.repository.ICouponSubscriptionRepository
import com.meldalor.subscription.domain.repository.IEventSubscriptionRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SubscriptionRepositoryModule {

    /**
     * Singleton scope gives one repository per component that installs this module. Every consumer
     * that asks for it shares that instance.
     */
    @Singleton
    @Provides
    fun provideCouponSubscriptionRepository(context: Context): ICouponSubscriptionRepository {
        return CouponSubscriptionRepository(context)
    }

    /**
     * Also Singleton, so EventSubscriptionUC instances built by EventSubscriptionUCModule all
     * receive this one repository.
     */
    @Singleton
    @Provides
    fun provideEventSubscriptionRepository(context: Context): IEventSubscriptionRepository {
        return EventSubscriptionRepository(context)
    }
}
