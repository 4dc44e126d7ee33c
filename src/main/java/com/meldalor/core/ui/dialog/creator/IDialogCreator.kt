/*
 * Contract that builds an IDialog from a content creator and a replaceShowingDialog flag.
 */
package com.meldalor.core.ui.dialog.creator

import com.meldalor.core.ui.dialog.content.DialogContentHolder
import com.meldalor.ui.view.dialog.contract.IDialog

interface IDialogCreator {
    fun obtainDialog(dialogCreator: DialogContentHolder.ContentCreator<*>, replaceShowingDialog: Boolean): IDialog
}
