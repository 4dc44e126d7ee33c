/*
 * Defines reading, replacing and transforming a single held value of type T.
 */
package com.meldalor.data

interface Accessor<T> {
    fun get(): T
    fun set(data: T)
    fun update(block: (T) -> T)
}
