/*
 * Binds FullUrlDataSource as the singleton IFullUrlDataSource, so every injection in the component
 * shares one instance.
 */
package com.meldalor.navigation.commons.di

import com.meldalor.navigation.commons.network.FullUrlDataSource
import com.meldalor.navigation.commons.network.IFullUrlDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class FullUrlDataSourceModule {
    @Binds
    @Singleton
    abstract fun bindDataSource(dataSource: FullUrlDataSource): IFullUrlDataSource
}
