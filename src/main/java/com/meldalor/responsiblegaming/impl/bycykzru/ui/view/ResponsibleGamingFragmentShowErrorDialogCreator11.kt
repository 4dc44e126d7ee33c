/*
 * Dialog callback that ignores the dialog it receives and just runs the supplied onProceed action.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.view

import com.meldalor.dialog.android.api.IDialog

internal class ResponsibleGamingFragmentShowErrorDialogCreator11(
    private val onProceed: () -> Unit
) : (IDialog) -> Unit {

    override fun invoke(iDialog: IDialog) {
        onProceed.invoke()
    }
}
