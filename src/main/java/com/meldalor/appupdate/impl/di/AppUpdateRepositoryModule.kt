/*
 * Dagger module that binds AppUpdateRepository as the IAppUpdateRepository implementation, so
 * consumers depend only on the interface.
 */
package com.meldalor.appupdate.impl.di

import com.meldalor.appupdate.api.domain.repository.IAppUpdateRepository
import com.meldalor.appupdate.impl.domain.repository.AppUpdateRepository
import dagger.Binds
import dagger.Module

@Module
internal interface AppUpdateRepositoryModule {

    @Binds
    fun bindAppUpdateRepository(dataSource: AppUpdateRepository): IAppUpdateRepository
}
