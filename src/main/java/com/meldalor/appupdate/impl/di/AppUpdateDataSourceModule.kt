/*
 * Dagger module that binds AppUpdateDataSource as the IAppUpdateDataSource implementation, so
 * consumers depend only on the interface.
 */
package com.meldalor.appupdate.impl.di

import com.meldalor.appupdate.impl.network.AppUpdateDataSource
import com.meldalor.appupdate.impl.network.IAppUpdateDataSource
import dagger.Binds
import dagger.Module

@Module
internal interface AppUpdateDataSourceModule {

    @Binds
    fun bindAppUpdateDataSource(dataSource: AppUpdateDataSource): IAppUpdateDataSource
}
