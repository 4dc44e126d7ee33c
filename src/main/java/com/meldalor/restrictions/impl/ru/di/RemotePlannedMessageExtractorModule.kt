/*
 * Internal Dagger module that binds RemotePlannedMessageExtractor to
 * IRemotePlannedMessageExtractor, with @Singleton scope so every injection within a component gets
 * the same extractor.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.restrictions.impl.ru.domain.internal.IRemotePlannedMessageExtractor
import com.meldalor.restrictions.impl.ru.domain.internal.RemotePlannedMessageExtractor

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class RemotePlannedMessageExtractorModule {
    @Binds
    @Singleton
    abstract fun bindRemotePlannedMessageExtractor(extractor: RemotePlannedMessageExtractor): IRemotePlannedMessageExtractor
}
