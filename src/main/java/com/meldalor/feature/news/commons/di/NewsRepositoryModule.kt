/*
 * Dagger module that binds NewsRepository as the INewsRepository implementation, so every
 * injection point in a component shares one instance.
 */
package com.meldalor.feature.news.commons.di

import com.meldalor.feature.news.commons.domain.repository.INewsRepository
import com.meldalor.feature.news.commons.domain.repository.NewsRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class NewsRepositoryModule {

    @Binds
    @Singleton
    abstract fun provideNewsRepository(newsRepository: NewsRepository): INewsRepository
}
