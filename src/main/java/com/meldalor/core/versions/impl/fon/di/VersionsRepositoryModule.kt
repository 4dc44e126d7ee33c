package com.meldalor.core.versions.impl.fon.di

import com.meldalor.core.version.api.domain.IVersionsRepositoryRx
import com.meldalor.core.versions.impl.fon.domain.VersionsRepositoryRx
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface VersionsRepositoryModule {

    @Binds
    @Singleton
    fun bindVersionsRepository(impl: VersionsRepositoryRx): IVersionsRepositoryRx
}
