/*
 * Shows the completion dialog at the end of passport data completion. The fragment reads its
 * payload from the arguments and builds the dialog content from the payload's complete state and a
 * description from the view model. Whether the dialog is closed by its button or cancelled, the
 * view model's dismissCompletion is called.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view

import android.os.Bundle

import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data.PassportDataCompletionCompletePayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.dialogcreator.PassportDataCompletionCompleteCreator
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionCompleteViewModel
import com.meldalor.core.util.extensions.argOrThrow

class PassportDataCompletionCompleteFragment : BasePassportDataCompletionPageDialogFragment<IPassportDataCompletionCompleteViewModel, PassportDataCompletionViewState.CompleteViewState>() {

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * Stores the payload under KEY_PAYLOAD. A fragment created without this factory has no
         * payload, and reading payload then fails.
         */
        fun instantiate(payload: PassportDataCompletionCompletePayload): PassportDataCompletionCompleteFragment {
            val frag = PassportDataCompletionCompleteFragment()

            val args = Bundle().also {
                it.putParcelable(KEY_PAYLOAD, payload)
            }
            frag.arguments = args

            return frag
        }
    }

    override val tagIsUsedForAnalytics = true

    val payload by argOrThrow<PassportDataCompletionCompletePayload>(KEY_PAYLOAD)

    override fun createDialogContentCreator(): PassportDataCompletionCompleteCreator {
        // The description is resolved against the current context and may be null, in which case
        // the creator hides the description text.
        val description = viewModel.completionDescription?.get(requireContext())

        // The close button dismisses the dialog first, then follows the same path as a cancel.
        return PassportDataCompletionCompleteCreator(payload.identLevelLimitationsState, description) { dialog ->
            dialog.dismiss()
            onDialogCancel()
        }
    }

    override fun updateState(state: PassportDataCompletionViewState.CompleteViewState) {
        // nothing to do
    }

    override fun onDialogCancel() {
        viewModel.dismissCompletion()
    }
}
