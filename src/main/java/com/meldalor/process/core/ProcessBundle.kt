/*
 * Keeps extras per process in an in-memory map that is loaded once from the keeper's JSON at
 * construction and written back whole after every change. Adding and removing run inside a lock on
 * that map, so each rewrite sees a consistent state; reads take no lock. The Rx operations run on
 * the io scheduler when subscribed, while removeBundle works at once on the caller's thread.
 */
package com.meldalor.process.core

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class ProcessBundle(private val processBundleKeeper: IProcessBundleKeeper) : IProcessBundle {

    private val gson: Gson = GsonBuilder().create()

    /**
     * Loaded eagerly, so the keeper must already return data at construction; null JSON yields an
     * empty map.
     */
    private val bundleByProcessId: MutableMap<String?, MutableMap<String, Any>> = readBundlesFromKeeper()

    override fun <T> getExtra(processId: String?, key: String): Maybe<T> =
            Maybe
                    .create<T> { emitter ->
                        bundleByProcessId[processId]?.let {
                            // A missing process or key, or a null value, just completes the Maybe
                            // empty.
                            try {
                                @Suppress("UNCHECKED_CAST")
                                (it[key] as T?)?.let(emitter::onSuccess)
                            } catch (e: ClassCastException) {
                                // Values that cannot be cast are ignored.
                            }
                        }
                        // After onSuccess this completion is ignored by the Maybe, so a found
                        // value is emitted as a success.
                        emitter.onComplete()
                    }
                    .subscribeOn(Schedulers.io())

    override fun <T : Any> addExtra(processId: String?, key: String, value: T): Completable =
            Completable.fromAction {
                synchronized(bundleByProcessId) {
                    var extra = bundleByProcessId[processId]
                    if (extra == null) {
                        extra = HashMap()
                        if (processId != null) {
                            bundleByProcessId[processId] = extra
                        }
                    }
                    extra[key] = value
                    // The whole map is serialized on every add, not just the changed process.
                    writeBundlesToKeeper(bundleByProcessId)
                }
            }
                    .subscribeOn(Schedulers.io())

    override fun <T> removeExtra(processId: String?, key: String): Maybe<T> =
            Maybe
                    .create<T> { emitter ->
                        synchronized(bundleByProcessId) {
                            bundleByProcessId[processId]?.let {
                                try {
                                    @Suppress("UNCHECKED_CAST")
                                    val removed = it[key] as T?
                                    it.remove(key)
                                    writeBundlesToKeeper(bundleByProcessId)

                                    removed?.let(emitter::onSuccess)
                                } catch (e: ClassCastException) {
                                    // Values that cannot be cast are ignored.
                                }
                            }
                        }
                        emitter.onComplete()
                    }
                    .subscribeOn(Schedulers.io())

    override fun removeBundle(processId: String?) {
        // Null or empty ids return without touching the map or the keeper.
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
        val bundles: MutableMap<String?, MutableMap<String, Any>>? = gson.fromJson(
            bundlesJson,
                BundlesTypeToken().type
        )
        return bundles ?: HashMap()
    }

    private fun writeBundlesToKeeper(bundles: MutableMap<String?, MutableMap<String, Any>>) {
        val bundlesJson = gson.toJson(bundles)
        processBundleKeeper.writeBundlesJson(bundlesJson)
    }

    /**
     * Captures the generic map type for Gson; values typed Any come back in Gson's own forms, such
     * as numbers as Double and objects as maps.
     */
    private class BundlesTypeToken : TypeToken<HashMap<String?, HashMap<String, Any>>>()
}
