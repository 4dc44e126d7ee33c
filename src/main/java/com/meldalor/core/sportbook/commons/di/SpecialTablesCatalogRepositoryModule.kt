/*
 * Dagger module that binds SpecialTablesCatalogRepository to ISpecialTablesCatalogRepository.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.commons.specialtablescatalog.ISpecialTablesCatalogRepository
import com.meldalor.core.sportbook.commons.specialtablescatalog.SpecialTablesCatalogRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class SpecialTablesCatalogRepositoryModule {
    /**
     * Singleton scope shares one repository instance within the component, and internal keeps this
     * binding method hidden outside the Kotlin module.
     */
    @Singleton
    @Binds
    internal abstract fun bindSpecialTablesCatalogRepository(
        impl: SpecialTablesCatalogRepository
    ): ISpecialTablesCatalogRepository
}
