/*
 * Dagger module that binds SubscriptionDataSource as the ISubscriptionDataSource implementation,
 * so injecting the interface yields that class.
 */
package com.meldalor.subscription.commons.di

import com.meldalor.subscription.api.network.ISubscriptionDataSource
import com.meldalor.subscription.commons.network.SubscriptionDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * DI module for subscription network requests
 */
@Module
internal abstract class SubscriptionDataSourceModule {
    /**
     * Singleton scope gives every consumer in the component one shared data source instance.
     */
    @Singleton
    @Binds
    abstract fun provideDataSource(dataSource: SubscriptionDataSource): ISubscriptionDataSource
}
