/*
 * Declares a typed item store that reports each change as an event carrying the affected item,
 * where there is one, and the whole collection afterwards. Updated may carry no item, which the
 * implementations use for bulk replacement and erase.
 */
package com.meldalor.data.storage.contract

import io.reactivex.Observable

interface IStorageWorker<T> {

    sealed class Event<T>(
        val data: Collection<T>
    ) {
        class Added<T>(val item: T, data: Collection<T>): Event<T>(data)
        class Updated<T>(val item: T? = null, data: Collection<T>): Event<T>(data)
        class Loaded<T>(data: Collection<T>): Event<T>(data)
        class Removed<T>(val item: T, data: Collection<T>): Event<T>(data)
    }

    fun getEvents(): Observable<Event<T>>

    fun addItem(t: T)

    fun addItem(t: T, newKey: String)

    fun updateItem(data: T)

    fun setCollection(data: Collection<T>)

    fun findItem(action: (T) -> Boolean): T?

    fun removeItem(t: T)

    fun readItem(key: String): T?

    fun readAll(): Collection<T>

    fun erase()
}
