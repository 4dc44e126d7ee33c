/*
 * Callback run when a dialog closes; when terminateOnCancel is set, it sends the fragment's router
 * back.
 */
package com.meldalor.payments.impl.fon.ui.view

internal class OnDialogClosedListener(
    private val terminateOnCancel: Boolean,
    private val fragment: PaymentFragment
) : () -> Unit {
    override fun invoke() {
        if (terminateOnCancel) {
            fragment.router.back()
        }
    }
}
