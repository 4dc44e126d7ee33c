/*
 * Wraps a storage worker with a persisted cache. Construction reads the cached collection
 * synchronously, loads it into the worker, then installs a change callback. From then on, each
 * change the worker reports goes three places: to the registered change callbacks, to the data
 * relay, and to an asynchronous cache write on the IO scheduler. Every read and mutation is
 * delegated to the worker while holding this instance's lock.
 */
package com.meldalor.data.storage.impl

import com.meldalor.data.cache.contract.ICache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.storage.contract.IStorageWorker
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class Storage<T : Any>(
        private val worker: BaseStorageWorker<T>,
        private val cacheFactory: ICacheFactory
) : IStorageWorker<T> {

    /**
     * The cache is resolved once, from the worker's subject and key; addItem with a new key opens
     * a separate cache instead.
     */
    private val cache: ICache<Collection<T>> = cacheFactory.getCache(
            subject = worker.provideSubject(),
            key = worker.provideKey()
    )
    private val dataChangeCallbacks = mutableListOf<(List<T>) -> Unit>()
    private val dataCallbacks = mutableListOf<(Collection<T>) -> Unit>()

    override fun getEvents(): Observable<IStorageWorker.Event<T>> = worker.getEvents()

    /**
     * BehaviorRelay replays the latest collection to new subscribers. The collection loaded in
     * init is not pushed here, because the change callback is installed only after that load.
     */
    private val dataRelay = BehaviorRelay.create<Collection<T>>()
    val data: Observable<Collection<T>>
        get() = dataRelay

    init {
        // blockingGet holds the constructing thread until the cache read completes.
        worker.load(cache.read().blockingGet())
        worker.changeCallback = { newData ->
            dataChangeCallbacks.forEach {
                // Each callback gets its own list copy, so later changes are not visible through
                // the argument it received.
                it(newData.toList())
            }
            // The relay is fed once per change, whatever callbacks are registered
            dataRelay.accept(newData)
            cache.write(newData, 0L)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {},
                            { Timber.e(it) }
                    )
        }
    }

    fun addDataChangeCallback(callback: (List<T>) -> Unit) {
        // Duplicates are detected with equals, so the same lambda instance is registered only
        // once.
        if (!dataChangeCallbacks.contains(callback)) {
            dataChangeCallbacks.add(callback)
        }
    }

    fun addDataCallback(callback: (Collection<T>) -> Unit) {
        if (!dataCallbacks.contains(callback)) {
            dataCallbacks.add(callback)
            // A newly registered callback is invoked at once with the worker's current contents;
            // registering the same one again does nothing.
            callback.invoke(worker.readAll())
        }
    }

    @Synchronized
    override fun setCollection(data: Collection<T>) {
        worker.setCollection(data)
    }

    @Synchronized
    override fun addItem(t: T) {
        worker.addItem(t)
    }

    @Synchronized
    override fun updateItem(data: T) {
        worker.updateItem(data)
    }

    @Synchronized
    override fun addItem(t: T, newKey: String) {
        // Loads the cache under newKey into the worker, adds the item, and persists the whole
        // collection under that key, not under the key chosen at construction. The worker's
        // previous contents are restored afterwards.
        val current = worker.readAll().toList()
        val cache = cacheFactory.getCache<Collection<T>>(worker.provideSubject(), newKey)
        worker.load(cache.read().blockingGet())
        worker.addItem(t, newKey)
        cache.write(worker.readAll().toList(), 0L)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {},
                        { Timber.e(it) }
                )
        worker.load(current)
    }

    @Synchronized
    override fun findItem(action: (T) -> Boolean): T? = worker.findItem(action)

    @Synchronized
    override fun removeItem(t: T) {
        worker.removeItem(t)
    }

    @Synchronized
    override fun readItem(key: String): T? = worker.readItem(key)

    @Synchronized
    override fun readAll(): Collection<T> = worker.readAll()

    @Synchronized
    override fun erase() {
        worker.erase()
    }
}
