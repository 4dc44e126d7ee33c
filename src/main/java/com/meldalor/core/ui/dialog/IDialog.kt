package com.meldalor.core.ui.dialog

/**
 * A contract that is represented a dialog.
 */
interface IDialog {
    /**
     * Shows the corresponded dialog
     */
    fun show()

    /**
     * Sets whether the current dialog can be canceled
     */
    fun setCancelable(isCancelable: Boolean)

    /**
     * Sets a dismiss listener to the current dialog
     */
    fun setOnDismissListener(onDismiss: () -> Unit)

    /**
     * Sets a cancel listener to the current dialog
     */
    fun setOnCancelListener(onCancel: () -> Unit)

    /**
     * Dismisses the corresponded dialog
     */
    fun dismiss()

    /**
     * A custom tag that can be attached to a current dialog
     */
    val tag: Any?
}
