/*
 * Dagger module that binds the network data source and the cache to their interfaces. Both
 * bindings are singleton-scoped, so every consumer in that component shares one instance.
 */
package com.meldalor.superexpress.impl.fon.di

import com.meldalor.superexpress.impl.fon.domain.cache.ISuperexpressCache
import com.meldalor.superexpress.impl.fon.domain.cache.SuperexpressCache
import com.meldalor.superexpress.impl.fon.network.ISuperexpressDataSource
import com.meldalor.superexpress.impl.fon.network.SuperexpressDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class SuperexpressDataSourceModule {

    @Binds
    @Singleton
    abstract fun bindDataSource(dataSource: SuperexpressDataSource): ISuperexpressDataSource

    /**
     * Being singleton-scoped, every injection point gets the same cache object.
     */
    @Binds
    @Singleton
    abstract fun bindCache(cache: SuperexpressCache): ISuperexpressCache
}
