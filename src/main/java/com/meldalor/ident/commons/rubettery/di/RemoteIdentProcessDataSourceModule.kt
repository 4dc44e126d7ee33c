/*
 * Dagger module that binds RemoteIdentProcessDataSource as the implementation for
 * IRemoteIdentProcessDataSource, so whoever injects the interface gets one shared instance within
 * a Singleton-scoped component.
 */
package com.meldalor.ident.commons.rubettery.di

import com.meldalor.ident.commons.rubettery.domain.datasource.IRemoteIdentProcessDataSource
import com.meldalor.ident.commons.rubettery.domain.datasource.RemoteIdentProcessDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RemoteIdentProcessDataSourceModule {

    @Binds
    @Singleton
    abstract fun bindRemoteIdentProcessDataSource(
            dataSource: RemoteIdentProcessDataSource
    ): IRemoteIdentProcessDataSource
}
