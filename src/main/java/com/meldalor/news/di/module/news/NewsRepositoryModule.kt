/*
 * Binds INewsRepository to a NewsRepository built from the injected ContentHandle, giving one
 * shared instance per PerFragment scope.
 */
package com.meldalor.news.di.module.news

import com.meldalor.core.di.PerFragment
import com.meldalor.news.domain.repository.INewsRepository
import com.meldalor.news.domain.repository.NewsRepository
import com.meldalor.sdk.ContentHandle
import dagger.Module
import dagger.Provides

@Module
class NewsRepositoryModule {

    @PerFragment
    @Provides
    fun provideNewsRepository(contentHandle: ContentHandle): INewsRepository =
        NewsRepository(contentHandle)
}
