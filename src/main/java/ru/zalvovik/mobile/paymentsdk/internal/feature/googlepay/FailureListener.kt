/*
 * Turns a failed readiness-check task into a false result. The exception is only logged and the
 * coroutine resumes normally, so callers never see it thrown.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FailureListener(
    private val continuation: CancellableContinuation<Boolean>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.e("GooglePayUtils", "Failed to retrieve result from paymentsClient.isReadyToPay()", exception)
        continuation.resume(false)
    }
}
