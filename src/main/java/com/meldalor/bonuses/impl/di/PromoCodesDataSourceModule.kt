/*
 * Dagger module that binds PromoCodesDataSource as the singleton-scoped IPromoCodesDataSource, so
 * one data source instance is reused across the component.
 */
package com.meldalor.bonuses.impl.di

import com.meldalor.bonuses.impl.network.IPromoCodesDataSource
import com.meldalor.bonuses.impl.network.PromoCodesDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class PromoCodesDataSourceModule {

    @Binds
    @Singleton
    abstract fun provideDataSource(dataSourceModule: PromoCodesDataSource): IPromoCodesDataSource
}
