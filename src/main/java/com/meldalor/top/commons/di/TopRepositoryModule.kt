/*
 * Dagger module mapping the repository and mapper interfaces to their concrete classes, so
 * injection sites depend only on ITopRepository and ITopRepositoryMapper; neither binding adds a
 * scope.
 */
package com.meldalor.top.commons.di

import com.meldalor.top.commons.domain.mapper.ITopRepositoryMapper
import com.meldalor.top.commons.domain.mapper.TopRepositoryMapper
import com.meldalor.top.commons.domain.repository.ITopRepository
import com.meldalor.top.commons.domain.repository.TopRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class TopRepositoryModule {

    @Binds
    abstract fun bindTopRepository(repository: TopRepository): ITopRepository

    @Binds
    abstract fun bindRepositoryMapper(mapper: TopRepositoryMapper): ITopRepositoryMapper

}
