/*
 * Dialog button handler that dismisses its dialog, whichever button was pressed.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.DialogInterface

internal object DismissDialogAction2 : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
