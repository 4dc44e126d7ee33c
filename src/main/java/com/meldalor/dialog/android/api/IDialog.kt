/*
 * Handle to one dialog: callers set cancelability and listeners, then show, hide or dismiss it;
 * bottomSheetView is nullable.
 */
package com.meldalor.dialog.android.api

import com.google.android.material.bottomsheet.BottomSheetDialog

interface IDialog {

    val tag: Any?

    val bottomSheetView: BottomSheetDialog?

    fun setCancelable(isCancelable: Boolean)
    fun setOnCancelListener(onCancel: () -> Unit)
    fun setOnDismissListener(onDismiss: () -> Unit)
    fun show()
    fun hide()
    fun dismiss()
}
