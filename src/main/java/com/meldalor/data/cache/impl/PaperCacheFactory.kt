/*
 * Creates PaperCache instances in which subject names the Paper book and key names the entry, all
 * sharing one clock.
 */
package com.meldalor.data.cache.impl

import com.meldalor.data.cache.contract.ICache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IClock

class PaperCacheFactory(private val clock: IClock) : ICacheFactory {
    override fun <T> getCache(subject: String, key: String): ICache<T>
            = PaperCache(subject, key, clock)
}
