/*
 * Dialog click callback that passes the CANCELLED result to the host's finishWithResult, ignoring
 * dialog and button.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.DialogInterface

internal class CancelDialogListener2(private val host: ErrorDialogFragment) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        host.dependencies.finishWithResult(ZalvovikPaymentSdkContract.Result.CANCELLED)
    }
}
