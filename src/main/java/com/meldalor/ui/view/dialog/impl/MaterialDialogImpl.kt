/*
 * Adapts a MaterialDialog to IDialog by forwarding each call to the wrapped dialog. The listener
 * setters wrap the plain Kotlin lambda in the dialog's own listener, whose dialog argument is
 * ignored.
 */
package com.meldalor.ui.view.dialog.impl

import com.afollestad.materialdialogs.MaterialDialog
import com.meldalor.ui.view.dialog.contract.IDialog

class MaterialDialogImpl(
    private val dialog: MaterialDialog
): IDialog {

    override fun show() {
        dialog.show()
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun setCancelable(isCancelable: Boolean) {
        dialog.cancelable(isCancelable)
    }

    override fun setOnDismissListener(onDismiss: () -> Unit) {
        dialog.setOnDismissListener { onDismiss() }
    }

    override fun setOnCancelListener(onCancel: () -> Unit) {
        dialog.setOnCancelListener { onCancel() }
    }
}
