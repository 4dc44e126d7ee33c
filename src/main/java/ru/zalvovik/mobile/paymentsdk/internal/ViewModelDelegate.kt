/*
 * Provides a ViewModel as a read-only property of a ViewModelStoreOwner. It calls the stored
 * factory only when the owner's ViewModelStore has no instance yet under the requested key.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewModelDelegate<VIEW_MODEL : ViewModel>(
    private val factory: () -> VIEW_MODEL,
) : ReadOnlyProperty<ViewModelStoreOwner, VIEW_MODEL> {

    /**
     * A single provider factory is shared by every read; each call to create invokes the lambda
     * once.
     */
    private val providerFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) = factory() as T
    }

    /**
     * A new ViewModelProvider is made on every read, but the owner's ViewModelStore keeps the
     * instance, so repeated reads return the same object.
     */
    override fun getValue(thisRef: ViewModelStoreOwner, property: KProperty<*>): VIEW_MODEL =
        ViewModelProvider(thisRef, providerFactory).get(ViewModel::class.java) as VIEW_MODEL
}
