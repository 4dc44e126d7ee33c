/*
 * Binds ILineTournamentRepository to LineTournamentRepository backed by LineMobileHandle.
 */
package com.meldalor.line.di.module

import com.meldalor.line.domain.repository.ILineTournamentRepository
import com.meldalor.line.domain.repository.LineTournamentRepository
import com.meldalor.sdk.LineMobileHandle
import dagger.Module
import dagger.Provides

@Module
class LineTournamentRepositoryModule {

    /**
     * Unscoped, so each injection gets its own tournament repository instance.
     */
    @Provides
    fun provideTournamentRepository(
        lineMobileHandle: LineMobileHandle
    ): ILineTournamentRepository {
        return LineTournamentRepository(lineMobileHandle)
    }

}
