/*
 * Awaits an OkHttp call without blocking; a single CallContinuationCallback serves as both the
 * enqueue callback and the coroutine's cancellation handler.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

internal suspend fun Call.awaitResponse(): Response {
    return suspendCancellableCoroutine { continuation ->
        val callback = CallContinuationCallback(this, continuation)

        enqueue(callback)
        continuation.invokeOnCancellation(callback)
    }
}
