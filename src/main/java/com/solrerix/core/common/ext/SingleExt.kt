/*
 * Blocks the caller and returns null when the Single fails with an Exception.
 */
package com.solrerix.core.common.ext

import io.reactivex.Single

fun <T> Single<T>.blockingGetOrNull(): T? =
    try {
        blockingGet()
    } catch (ex: Exception) {
        null
    }
