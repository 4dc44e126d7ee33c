/*
 * A shared dialog button listener that dismisses the dialog whichever button was pressed.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.DialogInterface

internal object DismissDialogAction : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
