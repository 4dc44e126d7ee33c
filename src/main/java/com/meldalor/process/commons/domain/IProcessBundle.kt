package com.meldalor.process.commons.domain

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Per-process storage of typed extras that survive restarts.
 */
interface IProcessBundle {

    /**
     * @param key child key to extract. Key is unique within given processId
     * @return extra of type T for given processId and key if such exists, or empty
     */
    fun <T : Any> getExtra(processId: String?, key: String): Maybe<T>

    /**
     * adds T instance extra to persistent storage by given processId and key
     */
    fun <T : Any> addExtra(processId: String?, key: String, value: T): Completable

    /**
     * removes T extra by given processId and key
     */
    fun <T : Any> removeExtra(processId: String?, key: String): Maybe<T>

    /**
     * Removes process data by given processId
     */
    fun removeBundle(processId: String?)
}
