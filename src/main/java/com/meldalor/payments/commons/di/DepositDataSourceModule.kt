/*
 * Dagger module that binds the deposit data source implementation to its interface as a singleton,
 * so one instance is shared within the component.
 */
package com.meldalor.payments.commons.di

import com.meldalor.payments.commons.network.datasource.DepositDataSource
import com.meldalor.payments.commons.network.datasource.IDepositDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class DepositDataSourceModule {

    @Singleton
    @Binds
    abstract fun provideDataSource(dataSource: DepositDataSource): IDepositDataSource
}
