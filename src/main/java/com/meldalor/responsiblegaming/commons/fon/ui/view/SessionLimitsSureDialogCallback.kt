/*
 * A dialog callback that sets up or disables the session limit on the fragment's view model, based
 * on the shared checked state.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view

import com.meldalor.dialog.android.api.IDialog
import com.meldalor.responsiblegaming.commons.fon.ui.models.LimitTypeCheckedState
import com.meldalor.responsiblegaming.commons.fon.ui.viewmodel.ISessionLimitsViewModel

internal class SessionLimitsSureDialogCallback(
    private val state: LimitTypeCheckedState,
    private val fragment: SessionLimitsFragment
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        // isChecked is read when the dialog fires, not at construction; if the view model is not
        // an ISessionLimitsViewModel, the cast throws ClassCastException.
        if (state.isChecked) {
            (fragment.viewModel as ISessionLimitsViewModel).setupSessionLimit()
        } else {
            (fragment.viewModel as ISessionLimitsViewModel).disableSessionLimit()
        }
    }
}
