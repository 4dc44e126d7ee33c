/*
 * Dagger module that supplies FactorsCatalogDataSource for every injection of
 * IFactorsCatalogDataSource.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.commons.network.factorscatalog.FactorsCatalogDataSource
import com.meldalor.core.sportbook.commons.network.factorscatalog.IFactorsCatalogDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class FactorsCatalogDataSourceModule {

    /**
     * Singleton scope keeps one shared data source for each component that installs this module.
     */
    @Binds
    @Singleton
    abstract fun provideDataSource(dataSource: FactorsCatalogDataSource): IFactorsCatalogDataSource
}
