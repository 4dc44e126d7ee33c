/*
 * Dagger module that binds the sport repository and its mapper to their interfaces, so consumers
 * depend only on ISportRepository and ISportRepositoryMapper.
 */
package com.meldalor.line.commons.di.module

import com.meldalor.line.commons.domain.mapper.ISportRepositoryMapper
import com.meldalor.line.commons.domain.mapper.SportRepositoryMapper
import com.meldalor.line.commons.domain.repository.ISportRepository
import com.meldalor.line.commons.domain.repository.SportRepository

import dagger.Binds
import dagger.Module

@Module
internal abstract class SportRepositoryModule {

    /**
     * Neither binding here is scoped, so a fresh instance may be created for each injection point.
     */
    @Binds
    abstract fun bindRepository(repository: SportRepository): ISportRepository

    @Binds
    abstract fun bindMapper(repository: SportRepositoryMapper): ISportRepositoryMapper

}
