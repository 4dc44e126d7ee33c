/*
 * Wraps a single value with read, replace and in-place transform operations.
 */
package com.meldalor.core.commons.data

interface Accessor<T : Any?> {

    fun get(): T

    fun set(data: T)

    fun update(block: T.() -> T)

}
