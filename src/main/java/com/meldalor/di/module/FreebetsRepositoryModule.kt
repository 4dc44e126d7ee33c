/*
 * Binds the free-bets repository contract to one FreebetsRepository, built without arguments and
 * shared for the lifetime of the component that installs this module.
 */
package com.meldalor.di.module

import com.meldalor.data.repository.contract.IFreebetsRepository
import com.meldalor.data.repository.impl.FreebetsRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FreebetsRepositoryModule {

    @Provides
    @Singleton
    fun provideFreeBetsRepository(): IFreebetsRepository {
        return FreebetsRepository()
    }
}
