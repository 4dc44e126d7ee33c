/*
 * Provides the logo repository, backed by LineMobileHandle, as a singleton.
 */
package com.meldalor.line.di.module

import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.line.domain.repository.logos.LogoRepository
import com.meldalor.sdk.LineMobileHandle
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LogoRepositoryModule {

    @Provides
    @Singleton
    fun provideLogoRepository(
        lineMobileHandle: LineMobileHandle
    ): ILogoRepository {
        return LogoRepository(lineMobileHandle)
    }

}
