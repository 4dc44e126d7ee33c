/*
 * Keeps items in a list in insertion order, matching them by compare field in addItem(t),
 * updateItem, removeItem and readItem. setCollection and load copy their input as given, so they
 * can leave several items with one compare field, and lookups then find the first. Every
 * data-touching method is synchronized, and changeCallback and events receive the stored list
 * itself, so they see later changes.
 */
package com.meldalor.data.storage.impl

import com.meldalor.data.storage.contract.ICachable
import com.meldalor.data.storage.contract.IStorageWorker
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ListStorageWorker<T : ICachable>(
    private val key: String,
    private val subject: String
) : BaseStorageWorker<T>() {

    override fun getEvents(): Observable<IStorageWorker.Event<T>> {
        return eventsRelay
    }

    override fun provideSubject(): String = subject

    override fun provideKey(): String = key

    private val eventsRelay : BehaviorRelay<IStorageWorker.Event<T>> = BehaviorRelay.create()
    private val data = mutableListOf<T>()

    @Synchronized
    override fun addItem(t: T) {
        // A second item with an existing compare field is ignored: no insert, callback or event.
        if (findItem { t.provideCompareField() == it.provideCompareField() } == null) {
            data.add(t)
            changeCallback?.invoke(data)
            eventsRelay.accept(IStorageWorker.Event.Added(t, data))
        }
    }

    @Synchronized
    override fun addItem(t: T, newKey: String) {
        // contains uses equals, not the compare field, so an unequal item with an existing compare
        // field is still appended.
        if (!data.contains(t)) {
            data.add(t)
            eventsRelay.accept(IStorageWorker.Event.Added(t, data))
        }
    }

    @Synchronized
    override fun updateItem(t: T) {
        // Located by compare field; an existing item with the same compare field is replaced.
        val index = data.indexOfFirst { it.provideCompareField() == t.provideCompareField() }
        if (index >= 0) {
            data[index] = t
            // Both branches call changeCallback, like addItem(t) and removeItem.
            changeCallback?.invoke(data)
            eventsRelay.accept(IStorageWorker.Event.Updated(t, data))
        } else {
            data.add(t)
            changeCallback?.invoke(data)
            eventsRelay.accept(IStorageWorker.Event.Added(t, data))
        }
    }

    @Synchronized
    override fun setCollection(data: Collection<T>) {
        this.data.clear()
        this.data.addAll(data)
        changeCallback?.invoke(this.data)
        // The event carries the argument collection, while the callback gets the stored list.
        eventsRelay.accept(IStorageWorker.Event.Updated(null, data))
    }

    @Synchronized
    override fun findItem(action : (T) -> Boolean): T? {
        return data.firstOrNull { action.invoke(it) }
    }

    @Synchronized
    override fun removeItem(t: T) {
        // Only the first item with a matching compare field is removed; the event carries the
        // argument t rather than the stored item.
        val index = data.indexOfFirst { it.provideCompareField() == t.provideCompareField() }
        if (index >= 0) {
            data.removeAt(index)
            changeCallback?.invoke(data)
            eventsRelay.accept(IStorageWorker.Event.Removed(t, data))
        }
    }

    @Synchronized
    override fun readItem(key: String): T? {
        return data.firstOrNull { it.provideCompareField() == key }
    }

    @Synchronized
    override fun readAll(): Collection<T> {
        return data
    }

    @Synchronized
    override fun erase() {
        data.clear()
        changeCallback?.invoke(data)
        eventsRelay.accept(IStorageWorker.Event.Updated(null, data))
    }

    @Synchronized
    override fun close(autoSave: Boolean) {
        if (autoSave) {
            // Hands the contents to the callback before clearing; no event is emitted.
            changeCallback?.invoke(data)
        }
        data.clear()
    }

    @Synchronized
    override fun load(collection: Collection<T>?) {
        data.clear()
        // A null collection leaves the list empty; load emits Loaded but does not call the
        // callback.
        data.addAll(collection ?: emptyList())
        eventsRelay.accept(IStorageWorker.Event.Loaded(data))
    }
}
