package com.meldalor.core.commons.data.cash

import com.meldalor.core.clock.api.IClock

/**
 * Элемент, хранящий в кеше, с корректной поддержкой TTL
 */
class CacheItem<T>(val data: T, private val creationTimestampMillis: Long, private val ttlMillis: Long = 0) {

    /**
     * Флаг, проверяет актуальности данных исходя из предоставленного TTL
     */
    fun isValid(clock: IClock): Boolean {
        // A zero or negative TTL means the item never expires.
        if (ttlMillis <= 0) {
            /*
            если TTL == 0, то любые данные считаются актуальными
             */
            return true
        }

        // Still valid at exactly creation plus TTL. Example: created at 1000 with TTL 500, valid
        // at 1500 and expired at 1501.
        return !((creationTimestampMillis + ttlMillis) < clock.currentTimeMillis)
    }
}
