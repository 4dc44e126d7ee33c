package com.solrerix.core.common.ext

import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.data.Some
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber

/** Implements basic retry logic for Flow instances. */
fun <T> Flow<T>.retryWithDelay(
    delayMillis: Long,
    maxAttempts: Int? = null
): Flow<T> = retryWhen { cause, attempt ->
    Timber.e(cause)
    // attempt counts from 0, so maxAttempts = 3 allows three retries; null retries without limit
    // and 0 never retries.
    if (maxAttempts != null && attempt >= maxAttempts) {
        // Stops retrying, so cause is thrown to the collector.
        false
    } else {
        // The pause keeps failures from re-collecting upstream in a tight loop.
        delay(delayMillis)
        true
    }
}

/** Filters and maps the given Flow of Optional instances to a Flow of their values. */
fun <T> Flow<Optional<T>>.filterSome(): Flow<T> =
    filterIsInstance<Some<T>>()
        .map { it.value }

/** Filters the given Flow of Optional instances. */
fun <T> Flow<Optional<T>>.filterNone() =
    filterIsInstance<None>()
        .map { }
