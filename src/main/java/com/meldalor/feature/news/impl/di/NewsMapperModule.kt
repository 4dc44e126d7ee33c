/*
 * Dagger module that binds NewsMapper as the implementation injected wherever INewsMapper is
 * requested.
 */
package com.meldalor.feature.news.impl.di

import com.meldalor.feature.news.impl.ui.util.INewsMapper
import com.meldalor.feature.news.impl.ui.util.NewsMapper
import dagger.Binds
import dagger.Module

@Module
abstract class NewsMapperModule {

    @Binds
    abstract fun bind(newsMapper: NewsMapper): INewsMapper
}
