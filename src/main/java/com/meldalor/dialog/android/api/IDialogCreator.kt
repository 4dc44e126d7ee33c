/*
 * Produces a dialog from a content creator and a tag, given a predicate over an IDialog about
 * replacing a showing one.
 */
package com.meldalor.dialog.android.api

interface IDialogCreator {

    fun obtainDialog(
        dialogCreator: IDialogContentCreator<*>,
        dialogTag: Any?,
        replaceShowingDialogCondition: (IDialog) -> Boolean,
    ): IDialog
}
