/*
 * Dagger module that supplies FilterStatesRepository wherever IFilterStatesRepository is injected.
 */
package com.meldalor.line.commons.di.module

import com.meldalor.line.commons.domain.repository.FilterStatesRepository
import com.meldalor.line.commons.domain.repository.IFilterStatesRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class FilterStatesModule {

    @Binds
    @Singleton
    abstract fun bindFilterStates(impl: FilterStatesRepository): IFilterStatesRepository

}
