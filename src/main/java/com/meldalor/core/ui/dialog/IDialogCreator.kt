package com.meldalor.core.ui.dialog

/**
 * A contract that obtains a specific dialog
 */
interface IDialogCreator {
    /**
     * replaceShowingDialogCondition is given an IDialog and returns a Boolean deciding whether
     * that dialog should be replaced.
     */
    fun obtainDialog(
            dialogCreator: DialogContentHolder.ContentCreator<*>,
            dialogTag: Any?,
            replaceShowingDialogCondition: (IDialog) -> Boolean
    ): IDialog
}
