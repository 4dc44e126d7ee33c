/*
 * Dagger module that binds the concrete DebugSettingsRepository to IDebugSettingsRepository.
 */
package com.meldalor.debugsettings.impl.di

import com.meldalor.debugsettings.api.domain.repository.IDebugSettingsRepository
import com.meldalor.debugsettings.impl.domain.repository.DebugSettingsRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class DebugSettingsRepositoryModule {
    /**
     * Singleton scope gives all injectors of the interface one shared repository and therefore one
     * settings relay.
     */
    @Singleton
    @Binds
    abstract fun provideDebugSettingsRepository(repository: DebugSettingsRepository): IDebugSettingsRepository
}
