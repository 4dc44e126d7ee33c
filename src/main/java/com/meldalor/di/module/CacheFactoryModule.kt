/*
 * Supplies the app-wide ICacheFactory as a Dagger singleton: a PaperCacheFactory built around the
 * injected IClock.
 */
package com.meldalor.di.module

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.cache.impl.PaperCacheFactory
import com.meldalor.data.controller.contract.IClock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CacheFactoryModule {
    @Provides
    @Singleton
    fun provideCacheFactory(clock: IClock): ICacheFactory = PaperCacheFactory(clock)
}
