/*
 * A no-argument callback that dismisses the dialog it was built with, each time it is invoked.
 */
package com.meldalor.ident.impl.ru.ui.dialogcreator

import com.meldalor.dialog.android.api.IDialog

private class IdentLevelLimitationsCreatorGetButtons1(
    private val dialog: IDialog
) : () -> Unit {
    override fun invoke(

    ) {
        dialog.dismiss()
    }
}
