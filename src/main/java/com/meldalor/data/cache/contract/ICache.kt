package com.meldalor.data.cache.contract

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Writes and read cache item
 */

interface ICache<T> {

    /**
     * Reads cache item
     */
    fun read(): Maybe<T>

    /**
     * Writes cache item
     */
    fun write(data: T, ttlMillis: Long): Completable
}
