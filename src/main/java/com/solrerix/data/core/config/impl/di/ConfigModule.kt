/*
 * Dagger module that maps the config interfaces to their concrete classes, so consumers inject
 * IAppConfigRepository and the three data-source interfaces rather than the implementations. Each
 * binding is @Singleton, so within the component that installs this module a single instance of
 * each class is shared by every injection site.
 */
package com.solrerix.data.core.config.impl.di

import com.solrerix.data.core.config.api.IAppConfigRepository
import com.solrerix.data.core.config.impl.AppConfigRepository
import com.solrerix.data.core.config.impl.datasource.external.ExternalConfigLocalDataSource
import com.solrerix.data.core.config.impl.datasource.external.ExternalConfigRemoteDataSource
import com.solrerix.data.core.config.impl.datasource.external.IExternalConfigLocalDataSource
import com.solrerix.data.core.config.impl.datasource.external.IExternalConfigRemoteDataSource
import com.solrerix.data.core.config.impl.datasource.internal.IInternalConfigDataSource
import com.solrerix.data.core.config.impl.datasource.internal.InternalConfigDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class ConfigModule {

    @Binds
    @Singleton
    abstract fun bindConfigRepository(impl: AppConfigRepository): IAppConfigRepository

    @Binds
    @Singleton
    abstract fun bindExternalConfigLocalDataSource(impl: ExternalConfigLocalDataSource): IExternalConfigLocalDataSource

    @Binds
    @Singleton
    abstract fun bindExternalConfigRemoteDataSource(impl: ExternalConfigRemoteDataSource): IExternalConfigRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindInternalConfigLocalDataSource(impl: InternalConfigDataSource): IInternalConfigDataSource

}
