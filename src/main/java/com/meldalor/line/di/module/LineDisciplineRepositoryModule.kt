/*
 * Binds ILineDisciplineRepository to DisciplineRepository backed by LineMobileHandle.
 */
package com.meldalor.line.di.module

import com.meldalor.line.domain.repository.DisciplineRepository
import com.meldalor.line.domain.repository.ILineDisciplineRepository
import com.meldalor.sdk.LineMobileHandle
import dagger.Module
import dagger.Provides

@Module
class LineDisciplineRepositoryModule {

    /**
     * Unscoped, so every injection point gets a new DisciplineRepository.
     */
    @Provides
    fun provideDisciplineRepository(lineMobileHandle: LineMobileHandle): ILineDisciplineRepository {
        return DisciplineRepository(lineMobileHandle)
    }

}
