/*
 * A dialog button handler that ignores which button was pressed and finishes the flow as
 * CANCELLED.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.DialogInterface

internal class DialogCancelHandler(
    private val host: ErrorDialogFragment
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, clickedId: Int) =
        host.dependencies.finishWithResult(ZalvovikPaymentSdkContract.Result.CANCELLED)
}
