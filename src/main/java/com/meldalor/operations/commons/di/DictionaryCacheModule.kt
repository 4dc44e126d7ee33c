/*
 * Dagger module that binds DictionaryCache as the @Singleton implementation returned wherever
 * IDictionaryCache is injected.
 */
package com.meldalor.operations.commons.di

import com.meldalor.operations.commons.domain.cache.DictionaryCache
import com.meldalor.operations.commons.domain.cache.IDictionaryCache
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class DictionaryCacheModule {

    @Binds
    @Singleton
    abstract fun provideCache(cache: DictionaryCache): IDictionaryCache
}
