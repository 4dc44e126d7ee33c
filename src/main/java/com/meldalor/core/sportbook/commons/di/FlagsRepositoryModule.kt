/*
 * Dagger module that answers IFlagsRepository requests with FlagsRepository.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.api.logo.IFlagsRepository
import com.meldalor.core.sportbook.commons.logo.FlagsRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class FlagsRepositoryModule {

    /**
     * Singleton scope means one FlagsRepository is shared within each component.
     */
    @Binds
    @Singleton
    abstract fun provideFlagsRepository(repository: FlagsRepository): IFlagsRepository
}
