/*
 * Dialog predicate that ignores its argument and is true only when the captured isNewDialog is
 * false.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.dialog.android.api.IDialog

class NotNewDialogFilter(private val isNewDialog: Boolean): (IDialog) -> Boolean {

    override fun invoke(dialog: IDialog) = !isNewDialog
}
