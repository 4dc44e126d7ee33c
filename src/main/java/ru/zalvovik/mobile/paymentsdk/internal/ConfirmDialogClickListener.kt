/*
 * A dialog button callback that wraps the owner, listener, dialog and pressed button in a
 * DialogResultAction and runs it at once.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.DialogInterface

internal class ConfirmDialogClickListener(
    private val owner: ErrorDialogFragment,
    private val listener: BehaviorError
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) =
        DialogResultAction(listener, owner, dialog, which)()
}
