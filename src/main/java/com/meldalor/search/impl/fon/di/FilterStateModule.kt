/*
 * Dagger module that binds FilterStateRepository to IFilterStateRepository under @Singleton, so
 * injections within that scoped component share one instance.
 */
package com.meldalor.search.impl.fon.di

import com.meldalor.search.impl.fon.domain.repository.FilterStateRepository
import com.meldalor.search.impl.fon.domain.repository.IFilterStateRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class FilterStateModule {
    @Binds
    @Singleton
    abstract fun bindFilterState(impl: FilterStateRepository): IFilterStateRepository
}
