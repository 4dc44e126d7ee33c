/*
 * Cancels the waiting coroutine when the Play Services task is cancelled, so the suspended caller
 * gets a CancellationException instead of a result.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay

import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException

internal class CancelListener(
    private val continuation: CancellableContinuation<Boolean>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.cancel(CancellationException("Task was cancelled"))
    }
}
