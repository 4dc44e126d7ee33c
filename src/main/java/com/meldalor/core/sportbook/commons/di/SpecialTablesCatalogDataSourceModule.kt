/*
 * Dagger module that supplies SpecialTablesCatalogDataSource for injections of
 * ISpecialTablesCatalogDataSource.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.commons.network.specialtablescatalog.ISpecialTablesCatalogDataSource
import com.meldalor.core.sportbook.commons.network.specialtablescatalog.SpecialTablesCatalogDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class SpecialTablesCatalogDataSourceModule {

    /**
     * Singleton scope makes the component create this data source once and reuse that instance for
     * every consumer that asks for the interface.
     */
    @Singleton
    @Binds
    abstract fun bindSpecialTablesCatalogDataSource(
        impl: SpecialTablesCatalogDataSource
    ): ISpecialTablesCatalogDataSource
}
