/*
 * Dagger module that supplies DisciplineContentRepository wherever IDisciplineContentRepository is
 * injected.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository
import com.meldalor.core.sportbook.commons.disciplinecontent.domain.repository.DisciplineContentRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class DisciplineContentRepositoryModule {

    @Binds
    @Singleton
    abstract fun provideDisciplineAliasRepository(
        repository: DisciplineContentRepository
    ): IDisciplineContentRepository
}
