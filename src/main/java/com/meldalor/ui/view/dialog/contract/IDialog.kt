/*
 * Contract for a dialog that can be shown, dismissed and observed.
 */
package com.meldalor.ui.view.dialog.contract

interface IDialog {
    fun show()
    fun dismiss()
    fun setCancelable(isCancelable: Boolean)
    fun setOnDismissListener(onDismiss: () -> Unit)
    fun setOnCancelListener(onCancel: () -> Unit)
}
