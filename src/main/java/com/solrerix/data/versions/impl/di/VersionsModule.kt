/*
 * Dagger module that binds VersionsRepository as IVersionsRepository; the Singleton scope keeps
 * one instance per component.
 */
package com.solrerix.data.versions.impl.di

import com.solrerix.data.versions.api.IVersionsRepository
import com.solrerix.data.versions.impl.VersionsRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class VersionsModule {

    @Binds
    @Singleton
    abstract fun bindRepository(
        versionsRepository: VersionsRepository
    ) : IVersionsRepository
}
