/*
 * Binds the data source interface to its SharedPreferences implementation as a singleton, so every
 * consumer shares one instance within the Dagger component.
 */
package com.meldalor.feature.systempush.impl.di

import com.meldalor.feature.systempush.impl.datasource.IPushRestrictionAlertDataSource
import com.meldalor.feature.systempush.impl.datasource.PushRestrictionAlertDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class PushRestrictionAlertDataSourceModule {

    @Binds
    @Singleton
    abstract fun providePushRestrictionAlertDataSource(
            dataSource: PushRestrictionAlertDataSource
    ): IPushRestrictionAlertDataSource
}
