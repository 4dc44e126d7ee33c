/*
 * Base for providers that keep the given cache factory for subclasses to use.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.cache.contract.ICacheFactory

abstract class AbstractCacheProvider(
        protected val cacheFactory: ICacheFactory
)
