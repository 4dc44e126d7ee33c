package com.meldalor.process.ident.identprocess.remote.ui.view

import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentSelectTimeSlotViewModel

/**
 * Cancels the identification process of the given view model.
 */
class RemoteIdentSelectTimeSlotFragmentCreateUiClosure1x1(
    private val model: IRemoteIdentSelectTimeSlotViewModel
) : () -> Unit {

    /**
     * Used as the cancel-dialog callback; it only forwards to the model.
     */
    override fun invoke() {
        model.cancelProcess()
    }
}
