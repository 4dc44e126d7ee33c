/*
 * Shows the remote identification completion dialog. Its content comes from QiwiWaitingCreator,
 * and both closing paths go to the view model: the close button calls acknowledgeCompletion and
 * cancelling calls dismissCompletion. The payload travels in the fragment arguments, which
 * instantiate fills in.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.os.Bundle

import com.meldalor.process.ident.identprocess.remote.ui.data.RemoteIdentCompletePayload
import com.meldalor.process.ident.identprocess.remote.ui.dialog.QiwiWaitingCreator
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentCompleteViewModel

import kotlin.UninitializedPropertyAccessException

class RemoteIdentCompleteFragment
    : BaseRemoteIdentPageDialogFragment<IRemoteIdentCompleteViewModel, RemoteIdentViewState.CompleteViewState>() {

    override val tagIsUsedForAnalytics: Boolean = true

    // Resolved on first access from the arguments. If the fragment was created without
    // instantiate, the key is absent and access throws.
    val payload by lazy {
        arguments?.getParcelable<RemoteIdentCompletePayload>(KEY_PAYLOAD)
            ?: throw UninitializedPropertyAccessException(
                "${RemoteIdentCompletePayload::class.java.canonicalName} missing"
            )
    }

    // Replaces the creator's default dismiss, so pressing close does not dismiss the dialog itself
    // but hands the acknowledgement to the view model.
    override fun createDialogContentCreator() = QiwiWaitingCreator(
        onAcknowledged = {
            viewModel.acknowledgeCompletion()
        }
    )

    override fun onDialogCancel() {
        viewModel.dismissCompletion()
    }

    // Complete states are received but nothing is rendered from them.
    override fun updateState(state: RemoteIdentViewState.CompleteViewState) {}

    companion object {

        private const val KEY_PAYLOAD = "payload"

        /**
         * Puts the payload under KEY_PAYLOAD in a fresh arguments Bundle, which is where the lazy
         * payload property later reads it.
         */
        fun instantiate(payload: RemoteIdentCompletePayload): RemoteIdentCompleteFragment {
            return RemoteIdentCompleteFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }
        }
    }
}
