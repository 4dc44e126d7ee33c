package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

/**
 * Does nothing; only requires a non-null receiver.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Any.checkReceiver() = Unit

/**
 * Runs [action] on the failure of this [Result], but rethrows [CancellationException]s.
 *
 * @see kotlin.Result.onFailure
 */
internal inline fun <T> Result<T>.onFailure(action: (exception: Throwable) -> Unit): Result<T> {
    return onFailureInternal(action)
}

@PublishedApi
internal inline fun <T> Result<T>.onFailureInternal(action: (exception: Throwable) -> Unit): Result<T> {
    // A successful result skips the action and is returned unchanged.
    exceptionOrNull()?.let {
        /**
         * Do not suppress [CancellationException]s.
         */
        if (it is CancellationException) throw it
        action(it)
    }
    // The same result is returned, so further calls can be chained on it.
    return this
}
