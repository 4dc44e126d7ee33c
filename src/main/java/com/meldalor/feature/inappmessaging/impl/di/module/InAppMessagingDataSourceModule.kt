/*
 * Supplies InAppMessagingDataSource wherever IInAppMessagingDataSource is requested.
 */
package com.meldalor.feature.inappmessaging.impl.di.module

import com.meldalor.feature.inappmessaging.impl.network.IInAppMessagingDataSource
import com.meldalor.feature.inappmessaging.impl.network.InAppMessagingDataSource

import dagger.Binds
import dagger.Module

@Module
abstract class InAppMessagingDataSourceModule {

    /**
     * Neither this binding nor the class carries a scope, so each injection gets a new data
     * source.
     */
    @Binds
    abstract fun provideDataSource(dataSource: InAppMessagingDataSource): IInAppMessagingDataSource
}
