/*
 * Keeps one value under a single key of a Paper book, wrapped in a CacheItem stamped with the
 * clock's current time and the given TTL. Reads return the value only while that same clock shows
 * the TTL has not run out, and each operation runs only once its returned Rx source is subscribed.
 */
package com.meldalor.core.commons.data.cash

import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.clock.api.IClock
import io.paperdb.Paper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import timber.log.Timber

/**
 * Более строгая реализация базового [ICache] через Paper
 * при чтении из кеша все данные провервяются на корректоность, т.е.
 * на предмет истечения положенного TTL
 */
class PaperCache<T>(bookName: String, private val keyName: String, private val clock: IClock) : ICache<T> {

    private val book = Paper.book(bookName)

    override fun write(data: T, ttlMillis: Long): Single<T> {
        return Single.fromCallable {
            book.write(keyName, CacheItem(data, clock.currentTimeMillis, ttlMillis))
            data
        }
    }

    override fun read(): Maybe<T> {
        return Maybe.create { emitter ->
            val data = try {
                book.read<CacheItem<T>>(keyName)
            } catch (ex: Exception) {
                Timber.e(ex)
                null
            }

            if (data != null && data.isValid(clock)) {
                emitter.onSuccess(data.data!!)
            } else {
                // A missing, unreadable or expired entry is deleted so later reads do not find it
                // again; a failing delete becomes the Maybe's error.
                try {
                    book.delete(keyName)
                } catch (ex: Exception) {
                    emitter.onError(ex)
                }
            }

            emitter.onComplete()
        }
    }

    override fun delete(): Completable {
        return Completable.fromCallable {
            book.delete(keyName)
        }
    }
}
