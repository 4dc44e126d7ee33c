/*
 * Dagger module that exposes the repository through its interface as a singleton, so all users in
 * the component share its state.
 */
package com.meldalor.superexpress.impl.fon.di

import com.meldalor.superexpress.impl.fon.domain.repository.ISuperexpressRepository
import com.meldalor.superexpress.impl.fon.domain.repository.SuperexpressRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class SuperexpressRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindRepository(dataSource: SuperexpressRepository): ISuperexpressRepository
}
