/*
 * Keeps MVIKotlin store state across Android state saving. onSaveState writes the state of each
 * live registered store into the bundle under its key, and onRestoreState keeps the incoming
 * bundle for later getParcelable lookups.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.lang.ref.WeakReference

internal class StoreStateKeeper : ParcelableStore, SavedStateHandler {
    private val stores: MutableMap<String, RegisteredStore<Store<*, *, *>, Parcelable>> =
        mutableMapOf()
    private var bundle: Bundle? = null

    /**
     * Returns null before a non-null bundle has been restored, or when the key is absent.
     */
    override fun <P : Parcelable> getParcelable(key: String): P? =
        bundle?.getParcelable(key)

    override fun onRestoreState(bundle: Bundle?) {
        this.bundle = bundle
    }

    override fun onSaveState(outState: Bundle) {
        val iterator = stores.iterator()
        while (iterator.hasNext()) {
            val store = iterator.next()
            val storeInstance = store.value.storeRef.get()
            // Stores that were garbage-collected or disposed are dropped through the iterator,
            // which avoids a concurrent modification error.
            if (storeInstance == null || storeInstance.isDisposed) {
                iterator.remove()
            } else {
                val state = store.value.stateProvider.invoke(storeInstance)
                outState.putParcelable(store.key, state)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <S : Store<*, *, *>, P : Parcelable> registerStore(
        store: S,
        key: String,
        stateProvider: S.() -> P
    ) {
        // Registering a second store under the same key replaces the first one.
        stores[key] = RegisteredStore(store, stateProvider as Store<*, *, *>.() -> Parcelable)
    }

    private class RegisteredStore<S : Store<*, *, *>, P : Parcelable> constructor(
        store: S,
        val stateProvider: S.() -> P
    ) {
        /**
         * The store is held weakly, so registering it does not keep it alive.
         */
        val storeRef = WeakReference(store)
    }
}
