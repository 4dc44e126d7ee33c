/*
 * Dagger module that binds the two full-line interfaces, the data source and the repository, to
 * their concrete classes.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.api.fullline.IFullLineDataSource
import com.meldalor.core.sportbook.api.fullline.IFullLineRepository
import com.meldalor.core.sportbook.commons.fullline.FullLineDataSource
import com.meldalor.core.sportbook.commons.fullline.FullLineRepository
import dagger.Binds
import dagger.Module

@Module
abstract class FullLineRepositoryModule {

    /**
     * No scope annotation, so each injection site gets a new FullLineDataSource unless that class
     * declares a scope itself.
     */
    @Binds
    abstract fun bindFullLineDataSource(dataSource: FullLineDataSource): IFullLineDataSource

    /**
     * Also unscoped, so the same per-injection rule applies to the repository.
     */
    @Binds
    abstract fun bindFullLineRepository(repository: FullLineRepository): IFullLineRepository
}
