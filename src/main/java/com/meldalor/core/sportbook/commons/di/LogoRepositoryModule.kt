/*
 * Dagger module that answers ILogoRepository requests with LogoRepository.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.api.logo.ILogoRepository
import com.meldalor.core.sportbook.commons.logo.LogoRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class LogoRepositoryModule {

    /**
     * Singleton scope keeps one LogoRepository shared across the component.
     */
    @Binds
    @Singleton
    abstract fun provideLogoRepository(rep: LogoRepository): ILogoRepository
}
