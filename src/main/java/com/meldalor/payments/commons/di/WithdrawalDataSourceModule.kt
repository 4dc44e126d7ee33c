/*
 * Dagger module that binds the withdrawal data source implementation to its interface as a
 * singleton, so one instance is shared within the component.
 */
package com.meldalor.payments.commons.di

import com.meldalor.payments.commons.network.datasource.IWithdrawalDataSource
import com.meldalor.payments.commons.network.datasource.WithdrawalDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class WithdrawalDataSourceModule {

    @Singleton
    @Binds
    abstract fun provideDataSource(dataSource: WithdrawalDataSource): IWithdrawalDataSource
}
