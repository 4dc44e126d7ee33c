/*
 * Stores items in a HashMap keyed by their compare field, so a later item with the same compare
 * field replaces an earlier one. Most mutating methods are synchronized and, in this order, write
 * the map, hand a fresh ArrayList of the values to changeCallback, and push an event onto a
 * BehaviorRelay, which replays the latest event to each new subscriber. Events carry the map's
 * live values view rather than a copy.
 */
package com.meldalor.data.storage.impl

import com.meldalor.data.storage.contract.ICachable
import com.meldalor.data.storage.contract.IStorageWorker
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class HashMapStorageWorker<T : ICachable>(
    private val key: String,
    private val subject: String
) : BaseStorageWorker<T>() {

    override fun getEvents(): Observable<IStorageWorker.Event<T>> {
        return eventsRelay
    }

    override fun provideSubject() = subject

    override fun provideKey(): String = key

    private val eventsRelay: BehaviorRelay<IStorageWorker.Event<T>> = BehaviorRelay.create()
    private val data = HashMap<String, T>()

    @Synchronized
    override fun addItem(t: T) {
        // Put replaces any item with the same compare field, and the event is Added either way.
        data[t.provideCompareField()] = t
        changeCallback?.invoke(ArrayList(data.values))
        eventsRelay.accept(IStorageWorker.Event.Added(t, data.values))
    }

    @Synchronized
    override fun updateItem(t: T) {
        // Checked before the put so the event can tell a replacement from a new key: with "a"
        // stored, updating "a" gives Updated and updating "b" gives Added.
        val isExists = data[t.provideCompareField()] != null
        data[t.provideCompareField()] = t
        changeCallback?.invoke(ArrayList(data.values))

        if (isExists) {
            eventsRelay.accept(IStorageWorker.Event.Updated(t, data.values))
        } else {
            eventsRelay.accept(IStorageWorker.Event.Added(t, data.values))
        }
    }

    @Synchronized
    override fun setCollection(data: Collection<T>) {
        this.data.clear()
        data.forEach { this.data[it.provideCompareField()] = it }
        // Passes the map, not the argument, so with duplicate compare fields the callback sees
        // only the items that are stored.
        changeCallback?.invoke(ArrayList(this.data.values))
        eventsRelay.accept(IStorageWorker.Event.Updated(null, this.data.values))
    }

    override fun addItem(t: T, newKey: String) {
        // put returns the previous item, so an Added event goes out only for a new compare field;
        // a replaced item produces no event.
        if (data.put(t.provideCompareField(), t) == null) {
            eventsRelay.accept(IStorageWorker.Event.Added(t, data.values))
        }
    }

    @Synchronized
    override fun removeItem(t: T) {
        // An absent compare field leaves the map unchanged and triggers neither the callback nor
        // an event.
        if (data.remove(t.provideCompareField()) != null) {
            changeCallback?.invoke(ArrayList(data.values))
            eventsRelay.accept(IStorageWorker.Event.Removed(t, data.values))
        }
    }

    override fun readItem(key: String): T? {
        return data[key]
    }

    override fun readAll(): Collection<T> {
        return data.values
    }

    override fun findItem(action: (T) -> Boolean): T? {
        // HashMap iteration order is unspecified, so with several matches which one is returned is
        // not fixed.
        return data.values.firstOrNull { action.invoke(it) }
    }

    @Synchronized
    override fun erase() {
        data.clear()
        changeCallback?.invoke(ArrayList(data.values))
        eventsRelay.accept(IStorageWorker.Event.Updated(null, data.values))
    }

    @Synchronized
    override fun close(autoSave: Boolean) {
        // Hands the contents to the callback before clearing; no event is emitted.
        if (autoSave) {
            changeCallback?.invoke(ArrayList(data.values))
        }
        data.clear()
    }

    override fun load(collection: Collection<T>?) {
        // Duplicate compare fields in the input keep the last one; load emits Loaded but does not
        // call the callback.
        data.clear()
        collection?.forEach { data[it.provideCompareField()] = it }
        eventsRelay.accept(IStorageWorker.Event.Loaded(data.values))
    }
}
