/*
 * Dagger module binding FilterStateRepository as IFilterStateRepository, scoped @Singleton so
 * every injection within that component shares one instance.
 */
package com.meldalor.top.commons.di

import com.meldalor.top.commons.domain.repository.FilterStateRepository
import com.meldalor.top.commons.domain.repository.IFilterStateRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class FilterStateModule {

    @Binds
    @Singleton
    abstract fun bindFilterState(impl: FilterStateRepository): IFilterStateRepository
}
