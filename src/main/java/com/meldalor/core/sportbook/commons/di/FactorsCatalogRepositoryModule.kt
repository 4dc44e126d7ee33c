/*
 * Dagger module that binds FactorsCatalogRepository to IFactorsCatalogRepository.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.api.factorscatalog.IFactorsCatalogRepository
import com.meldalor.core.sportbook.commons.factorscatalog.FactorsCatalogRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class FactorsCatalogRepositoryModule {
  /**
   * Internal keeps this binding method hidden outside the Kotlin module, and singleton scope
   * shares one repository instance.
   */
  @Singleton
  @Binds
  internal abstract fun bindRepository(repo: FactorsCatalogRepository): IFactorsCatalogRepository
}
