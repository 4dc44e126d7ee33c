/*
 * Dagger module that exposes ContentRepository wherever IContentRepository is injected.
 */
package com.solrerix.data.content.impl.di

import com.solrerix.data.content.api.IContentRepository
import com.solrerix.data.content.impl.ContentRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class ContentModule {

    /**
     * A single instance is shared within the singleton-scoped component.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(contentRepository: ContentRepository): IContentRepository
}
