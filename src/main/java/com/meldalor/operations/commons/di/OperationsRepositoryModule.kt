/*
 * Dagger module that binds OperationsRepository as the @Singleton implementation that Dagger
 * supplies wherever IOperationsRepository is injected in the component.
 */
package com.meldalor.operations.commons.di

import com.meldalor.operations.api.domain.repository.IOperationsRepository
import com.meldalor.operations.commons.domain.repository.OperationsRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class OperationsRepositoryModule {

    @Binds
    @Singleton
    abstract fun provideOperationsRepository(repository: OperationsRepository): IOperationsRepository
}
