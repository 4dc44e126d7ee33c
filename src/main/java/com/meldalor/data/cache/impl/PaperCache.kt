/*
 * Stores one value per key in a Paper book, wrapped in a CacheItem stamped with the clock's
 * current time. Reads return the data only while the item is still valid; expired or unreadable
 * entries are deleted and the Maybe completes empty.
 */
package com.meldalor.data.cache.impl

import com.meldalor.data.cache.CacheItem
import com.meldalor.data.cache.contract.ICache
import com.meldalor.data.controller.contract.IClock
import io.paperdb.Paper
import io.reactivex.Completable
import io.reactivex.Maybe
import timber.log.Timber

class PaperCache<T>(bookName: String,
                    private val keyName: String,
                    private val clock: IClock) : ICache<T> {

    private val book = Paper.book(bookName)

    override fun write(data: T, ttlMillis: Long): Completable
            = Completable.fromCallable { book.write(keyName, CacheItem<T>(data, clock.currentTimeMillis, ttlMillis)) }

    override fun read(): Maybe<T> = Maybe.create<T> {
        val cacheItem: CacheItem<T>? = try {
            book.read(keyName)
        } catch (t: Exception) {
            Timber.e(t)
            null
        }

        if (cacheItem == null || !cacheItem.isValid(clock)) {
            try {
                book.delete(keyName)
            } catch (t: Exception) {
                it.onError(t)
            }
        }
        else {
            it.onSuccess(cacheItem.data!!)
        }
        // Emitters ignore calls after a terminal event, so this only takes effect on the empty
        // path.
        it.onComplete()
    }
}
