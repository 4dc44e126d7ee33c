/*
 * Completion page of card identification shown as a waiting dialog. Its payload travels in the
 * arguments bundle, the lambda given to the content creator calls acknowledgeCompletion, and
 * cancelling the dialog calls dismissCompletion on the view model. Create it through instantiate
 * so that the payload argument is present.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import android.os.Bundle
import com.meldalor.process.ident.identprocess.bkcard.ui.data.CardIdentCompletePayload
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.remote.ui.dialog.QiwiWaitingCreator
import com.meldalor.core.util.extensions.argOrThrow

class CardIdentCompleteFragment :
    BaseCardIdentPageDialogFragment<ICardIdentCompleteViewModel, CardIdentViewState.CompleteViewState>() {

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * Stores the payload as a Parcelable under KEY_PAYLOAD, the key the payload delegate reads
         * it back from.
         */
        fun instantiate(payload: CardIdentCompletePayload) : CardIdentCompleteFragment {
            return CardIdentCompleteFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }
        }
    }

    override val tagIsUsedForAnalytics: Boolean = true

    val payload: CardIdentCompletePayload by argOrThrow(KEY_PAYLOAD)

    override fun createDialogContentCreator() =
        QiwiWaitingCreator { viewModel.acknowledgeCompletion() }

    override fun onDialogCancel() {
        viewModel.dismissCompletion()
    }

    /**
     * Empty body: this page takes no action on state changes.
     */
    override fun updateState(state: CardIdentViewState.CompleteViewState) {
    }
}
