/*
 * Adapts an OkHttp asynchronous Callback to a suspended coroutine. A response resumes the
 * continuation with that response, and an IOException resumes it with the error. When this object
 * is registered as the continuation's cancellation handler, invoke cancels the HTTP call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CallContinuationCallback(
    private val call: Call,
    continuation: CancellableContinuation<Response>,
) : Callback, Function1<Throwable?, Unit> {

    private val continuation = continuation

    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call also reports a failure here; in that case the continuation is left
        // alone.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    fun cancel(cause: Throwable?) {
        try {
            call.cancel()
        } catch (e: Throwable) {
            // failures while cancelling are ignored
        }
    }

    override fun invoke(p1: Throwable?) {
        cancel(p1)
    }
}
