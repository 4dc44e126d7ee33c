/*
 * Binds FullUrlRepository as the singleton IFullUrlRepository, so each consumer in the component
 * gets the same repository instance.
 */
package com.meldalor.navigation.commons.di

import com.meldalor.navigation.commons.domain.repository.FullUrlRepository
import com.meldalor.navigation.commons.domain.repository.IFullUrlRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class FullUrlRepositoryModule {
    @Binds
    @Singleton
    abstract fun bindFullUrlRepository(repository: FullUrlRepository): IFullUrlRepository
}
