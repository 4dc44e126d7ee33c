/*
 * Adapts a MaterialDialog to IDialog by forwarding each call to it; tag is always null.
 */
package com.meldalor.core.ui.dialog.impl

import com.afollestad.materialdialogs.MaterialDialog
import com.meldalor.core.ui.dialog.IDialog

class MaterialDialogImpl(
    private val dialog: MaterialDialog
) : IDialog {

    override val tag: Any?
        get() = null

    override fun show() {
        dialog.show()
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun setCancelable(isCancelable: Boolean) {
        dialog.cancelable(isCancelable)
    }

    /**
     * Each call wraps the given lambda in a new listener on the underlying dialog.
     */
    override fun setOnDismissListener(onDismiss: () -> Unit) {
        dialog.setOnDismissListener { onDismiss() }
    }

    override fun setOnCancelListener(onCancel: () -> Unit) {
        dialog.setOnCancelListener { onCancel() }
    }
}
