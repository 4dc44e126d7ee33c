/*
 * Adds a change callback, subject and key strings, and close and load operations for
 * whole-collection handling to the store contract.
 */
package com.meldalor.data.storage.impl

import com.meldalor.data.storage.contract.IStorageWorker

abstract class BaseStorageWorker<T> : IStorageWorker<T> {

    var changeCallback: ((Collection<T>) -> Unit)? = null

    abstract fun provideSubject(): String

    abstract fun provideKey(): String

    abstract fun close(autoSave: Boolean = true)

    abstract fun load(collection: Collection<T>?)
}
