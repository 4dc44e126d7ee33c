/*
 * Dagger module that satisfies requests for IHelpCenterDataSource with HelpCenterDataSource, which
 * Dagger builds through its @Inject-capable constructor.
 */
package com.meldalor.feature.helpcenter.commons.di

import com.meldalor.feature.helpcenter.commons.network.HelpCenterDataSource
import com.meldalor.feature.helpcenter.commons.network.IHelpCenterDataSource
import dagger.Binds
import dagger.Module

@Module
internal abstract class HelpCenterDataSourceModule {

    @Binds
    abstract fun provideDataSource(dataSource: HelpCenterDataSource): IHelpCenterDataSource

}
