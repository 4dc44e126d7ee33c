/*
 * Wraps cached data with its creation time and a TTL; a TTL of zero or less never expires.
 */
package com.meldalor.data.cache

import com.meldalor.data.controller.contract.IClock

class CacheItem<T>(val data: T, private val creationTimestampMillis: Long, private val ttlMillis: Long = 0L) {

    fun isValid(clock: IClock): Boolean {
        if (ttlMillis <= 0)
            return true

        return creationTimestampMillis + ttlMillis >= clock.currentTimeMillis
    }
}
