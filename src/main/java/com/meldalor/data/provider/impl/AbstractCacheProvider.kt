package com.meldalor.data.provider.impl

import com.meldalor.core.api.data.cashe.ICacheFactory

/**
 * Subclasses build their caches through the shared cacheFactory.
 */
abstract class AbstractCacheProvider(
        protected val cacheFactory: ICacheFactory
)
