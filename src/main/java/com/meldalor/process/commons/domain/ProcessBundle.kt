/*
 * Keeps a map of extras for each process id. The map is loaded once from the keeper at
 * construction, and after every change the whole map is written back as JSON. Reads and changes
 * return Rx types on the io scheduler, and changes lock on the map. After a reload, extras come
 * back in Gson's generic forms, such as numbers as Double.
 */
package com.meldalor.process.commons.domain

import com.meldalor.process.commons.domain.handle.IProcessBundleKeeper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.schedulers.Schedulers

/**
 * @param processBundleKeeper to persist extras. Extras could be any raw objects of any type.
 * For each processId its own extras storage is kept
 *
 * */
class ProcessBundle(private val processBundleKeeper: IProcessBundleKeeper) :
    IProcessBundle {

    private val gson: Gson = GsonBuilder().create()
    /**
     * Must be declared after gson, since it reads the keeper during construction on the caller's
     * thread.
     */
    private val bundleByProcessId: MutableMap<String?, MutableMap<String, Any>> = readBundlesFromKeeper()

    /**
     * Reads without the lock, and emits the extra if it is present or otherwise completes empty.
     */
    override fun <T : Any> getExtra(processId: String?, key: String): Maybe<T> =
        Maybe.create<T> { emitter: MaybeEmitter<T> ->
            bundleByProcessId[processId]?.let { extraMap ->
                try {
                    @Suppress("UNCHECKED_CAST")
                    (extraMap[key] as T?)?.let { extra -> emitter.onSuccess(extra) }
                } catch (e: ClassCastException) {
                    // extra of another type is ignored
                }
            }
            // After onSuccess, this onComplete has no effect on a Maybe.
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())

    override fun <T : Any> addExtra(processId: String?, key: String, value: T): Completable =
        Completable.fromAction {
            synchronized(bundleByProcessId) {
                // For a null processId the new map is never stored, so the value is not kept.
                val extraMap = bundleByProcessId[processId] ?: run {
                    HashMap<String, Any>().apply {
                        if (processId != null) {
                            bundleByProcessId[processId] = this
                        }
                    }
                }
                extraMap[key] = value

                // Writes the whole map on every change, not just this entry.
                writeBundlesToKeeper(bundleByProcessId)
            }
        }
            .subscribeOn(Schedulers.io())

    /**
     * Removes the entry and saves, then emits the old value if there was one.
     */
    override fun <T : Any> removeExtra(processId: String?, key: String): Maybe<T> =
        Maybe
            .create<T> { emitter: MaybeEmitter<T> ->
                synchronized(bundleByProcessId) { bundleByProcessId[processId]?.let { extraMap ->
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val extra = extraMap[key] as T?
                        extraMap.remove(key)

                        writeBundlesToKeeper(bundleByProcessId)

                        extra?.let { emitter.onSuccess(it) }
                    } catch (e: ClassCastException) {
                        // extra of another type is ignored
                    }
                } }
                emitter.onComplete()
            }
            .subscribeOn(Schedulers.io())

    /**
     * Runs at once on the caller's thread, and ignores null or empty ids.
     */
    override fun removeBundle(processId: String?) {
        if (processId.isNullOrEmpty()) {
            return
        }

        synchronized(bundleByProcessId) {
            bundleByProcessId.remove(processId)

            writeBundlesToKeeper(bundleByProcessId)
        }
    }

    private fun readBundlesFromKeeper(): MutableMap<String?, MutableMap<String, Any>> {
        val bundlesJson = processBundleKeeper.readBundlesJson()
        val type = BundlesTypeToken().type
        // If the stored JSON is null, Gson returns null, so the code starts with an empty map.
        return gson.fromJson(bundlesJson, type) ?: HashMap()
    }

    private fun writeBundlesToKeeper(bundles: MutableMap<String?, MutableMap<String, Any>>) {
        val bundlesJson = gson.toJson(bundles)
        processBundleKeeper.writeBundlesJson(bundlesJson)
    }
}
