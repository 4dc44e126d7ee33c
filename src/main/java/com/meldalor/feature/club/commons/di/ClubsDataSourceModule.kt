/*
 * Binds ClubsDataSource as the implementation Dagger supplies wherever IClubsDataSource is
 * injected.
 */
package com.meldalor.feature.club.commons.di

import com.meldalor.feature.club.commons.network.ClubsDataSource
import com.meldalor.feature.club.commons.network.IClubsDataSource
import dagger.Binds
import dagger.Module

@Module
internal abstract class ClubsDataSourceModule {
    @Binds
    abstract fun provideDataSource(dataSource: ClubsDataSource): IClubsDataSource
}
