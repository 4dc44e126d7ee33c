/*
 * Contract for per-process extras addressed by processId and key; reads and removals emit a value
 * or complete empty.
 */
package com.meldalor.process.core

import io.reactivex.Completable
import io.reactivex.Maybe

interface IProcessBundle {

    fun <T> getExtra(processId: String?, key: String): Maybe<T>

    fun <T : Any> addExtra(processId: String?, key: String, value: T): Completable

    fun <T> removeExtra(processId: String?, key: String): Maybe<T>

    fun removeBundle(processId: String?)
}
