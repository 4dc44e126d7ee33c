/*
 * Dagger module that provides ICacheFactory as a PaperCacheFactory built with the injected IClock.
 * Because of @Singleton, the component reuses one factory for its whole lifetime.
 */
package com.meldalor.core.commons.di.module

import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.data.cash.PaperCacheFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger модуль, агрегирующий биндинги фабрики ключ-значения.
 */
@Module
class CacheFactoryModule {

    @Provides
    @Singleton
    fun provideCacheFactory(clock: IClock): ICacheFactory = PaperCacheFactory(clock)
}
