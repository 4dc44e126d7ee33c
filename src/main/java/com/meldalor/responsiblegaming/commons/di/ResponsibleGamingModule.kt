/*
 * Makes IResponsibleGamingDataSource injectable in Dagger by aliasing it to
 * ResponsibleGamingDataSource, which the graph must itself be able to construct.
 */
package com.meldalor.responsiblegaming.commons.di

import com.meldalor.responsiblegaming.commons.network.IResponsibleGamingDataSource
import com.meldalor.responsiblegaming.commons.network.ResponsibleGamingDataSource
import dagger.Binds
import dagger.Module

@Module
internal abstract class ResponsibleGamingModule {

    @Binds
    abstract fun provideResponsibleGamingDataSource(
        dataSource: ResponsibleGamingDataSource
    ): IResponsibleGamingDataSource
}
