/*
 * Builds alert dialogs. Each call wraps a fresh DialogContentHolder as the custom view of a dialog
 * made by the injected factory, then binds the caller's content creator to that dialog with the
 * ALERT type. The creator keeps no state, so every call returns a new dialog.
 */
package com.meldalor.core.ui.dialog.creator

import android.content.Context
import com.meldalor.core.ui.dialog.DialogAttributes
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.DialogType
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.IDialogCreator
import com.meldalor.core.ui.dialog.IDialogFactory

internal class AlertDialogCreator(
    private val context: Context,
    private val dialogFactory: IDialogFactory,
    private val isTablet: Boolean
): IDialogCreator {

    override fun obtainDialog(
        dialogCreator: DialogContentHolder.ContentCreator<*>,
        dialogTag: Any?,
        replaceShowingDialogCondition: (IDialog) -> Boolean
    ): IDialog {
        val dialogView = DialogContentHolder(context, isTablet)
        return dialogFactory.create(
            DialogAttributes.withCustomView(customView = dialogView)
        ).apply {
            // The content is bound only after the factory returns, because setContentCreator takes
            // the finished dialog itself as its first argument.
            dialogView.setContentCreator(this, DialogType.Specified.Type.ALERT, dialogCreator)
        }
    }
}
