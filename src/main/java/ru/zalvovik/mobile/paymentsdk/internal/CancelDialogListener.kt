/*
 * Dialog click handler that, for any dialog and button, finishes the screen's flow with the
 * CANCELLED result.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.DialogInterface

internal class CancelDialogListener(
    private val screen: ErrorDialogFragment,
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        screen.dependencies.finishWithResult(ZalvovikPaymentSdkContract.Result.CANCELLED)
    }
}
