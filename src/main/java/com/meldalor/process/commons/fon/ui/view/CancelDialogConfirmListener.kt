/*
 * Wraps a no-argument callback as a dialog handler that ignores the dialog and runs it.
 */
package com.meldalor.process.commons.fon.ui.view

import com.meldalor.dialog.android.api.IDialog

internal class CancelDialogConfirmListener(
    private val onConfirmed: () -> Unit
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        onConfirmed()
    }
}
