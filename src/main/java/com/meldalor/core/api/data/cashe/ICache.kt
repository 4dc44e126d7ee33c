/*
 * A reactive cache for one value of type T, with a time-to-live given on write.
 */
package com.meldalor.core.api.data.cashe

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ICache<T> {
    fun write(data: T, ttlMillis: Long): Single<T>

    fun read(): Maybe<T>

    fun delete(): Completable
}
