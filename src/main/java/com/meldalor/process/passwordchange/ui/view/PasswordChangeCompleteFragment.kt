/*
 * Final password change step, shown as a dialog. The dialog content comes from the view model's
 * completion description. The close button dismisses the dialog, and cancelling the dialog
 * navigates back through the router.
 */
package com.meldalor.process.passwordchange.ui.view

import com.meldalor.process.passwordchange.ui.dialogcreator.PasswordChangeCompleteCreator
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeCompleteViewModel

class PasswordChangeCompleteFragment :
    BasePasswordChangePageDialogFragment<IPasswordChangeCompleteViewModel, PasswordChangeViewState.CompleteViewState>() {

    override fun updateState(state: PasswordChangeViewState.CompleteViewState) {
    }

    override val tagIsUsedForAnalytics: Boolean
        get() = true

    /**
     * requireContext resolves the description once, when the creator is built, so the fragment
     * must be attached by then. If completionDescription is null, the description view is hidden.
     */
    override fun createDialogContentCreator(): PasswordChangeCompleteCreator =
        PasswordChangeCompleteCreator(
            viewModel.completionDescription?.get(requireContext()),
            ::dismissDialog
        )

    override fun onDialogCancel() {
        router.back()
    }

    companion object {
        private const val KEY_PAYLOAD = "payload"
        fun instantiate(): PasswordChangeCompleteFragment {
            return PasswordChangeCompleteFragment()
        }
    }
}
