/*
 * Resumes the suspended readiness check with the task's result. The isReadyToPay task yields a
 * Boolean, which the cast unwraps.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SuccessListener(
    private val continuation: CancellableContinuation<Boolean>
) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any) =
        continuation.resume(result as Boolean)
}
