/*
 * Supplies a single PaperCacheFactory per component, built with the injected IClock that
 * ClockModule derives from FonProvider's local time.
 */
package com.meldalor.core.di.module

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
    fun provideCacheFactory(clock: IClock): ICacheFactory =
            PaperCacheFactory(clock)
}
