/*
 * Dagger module that binds the history network data source and the history manager to their
 * interfaces, each as a singleton within the component that installs it.
 */
package com.meldalor.history.commons.di

import com.meldalor.history.commons.domain.manager.HistoryManager
import com.meldalor.history.commons.domain.manager.IHistoryManager
import com.meldalor.history.commons.network.HistoryDataSource
import com.meldalor.history.commons.network.IHistoryDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class HistoryDataSourceModule {

    @Singleton
    @Binds
    abstract fun provideDataSource(dataSource: HistoryDataSource): IHistoryDataSource

    @Singleton
    @Binds
    abstract fun provideHistoryManager(historyManager: HistoryManager): IHistoryManager

}
