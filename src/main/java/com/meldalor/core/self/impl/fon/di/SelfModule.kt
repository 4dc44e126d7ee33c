/*
 * Dagger module that binds the internal implementations to their public interfaces, so consumers
 * inject IScopeSettingsRepository and ISelfDataSource. Both bindings are singleton-scoped, so
 * every consumer shares one repository and its in-memory relays.
 */
package com.meldalor.core.self.impl.fon.di

import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.self.api.network.ISelfDataSource
import com.meldalor.core.self.impl.fon.domain.ScopeSettingsRepository
import com.meldalor.core.self.impl.fon.network.SelfDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class SelfModule {
    @Singleton
    @Binds
    abstract fun provideScopeSettingsDataSource(
        scopeSettingsRepository: ScopeSettingsRepository
    ): IScopeSettingsRepository

    @Singleton
    @Binds
    abstract fun provideSelfDataSource(dataSource: SelfDataSource): ISelfDataSource
}
