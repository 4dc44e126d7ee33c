/*
 * Builds a new PaperCache on every call, using the subject as the Paper book name and passing on
 * this factory's clock for TTL checks.
 */
package com.meldalor.core.commons.data.cash

import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.clock.api.IClock

class PaperCacheFactory(private val clock: IClock) : ICacheFactory {
    override fun <T> getCache(subject: String, key: String): ICache<T> {
        return PaperCache(subject, key, clock)
    }
}
