/*
 * Tells Dagger which implementations serve the content interfaces. ContentRepositoryRx serves
 * IContentRepositoryRx and is held once per singleton component, and ContentDataSource serves
 * IContentDataSource.
 */
package com.meldalor.core.content.impl.fon.di

import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.impl.fon.domain.ContentRepositoryRx
import com.meldalor.core.content.impl.fon.network.ContentDataSource
import com.meldalor.core.content.impl.fon.network.IContentDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ContentRepositoryModule {

    @Binds
    @Singleton
    abstract fun provideContentRepository(repository: ContentRepositoryRx):
            IContentRepositoryRx

    /**
     * This binding has no scope, so unlike the repository it is not cached by this module.
     */
    @Binds
    abstract fun provideDataSource(dataSource: ContentDataSource): IContentDataSource

}
