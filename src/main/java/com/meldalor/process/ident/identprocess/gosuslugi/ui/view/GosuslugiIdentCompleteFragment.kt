/*
 * Shows the completion dialog of this identification flow, built from the payload passed in at
 * creation. The limitations creator gets the payload's limitations state, a pay action label and
 * the site and static URLs, plus two callbacks. Choosing a level dismisses the dialog and reports
 * that level through acknowledgeCompletion. Cancelling dismisses the dialog and then goes through
 * onDialogCancel to dismissCompletion, which is the same path a system cancel takes. State updates
 * are ignored.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view

import android.os.Bundle
import com.meldalor.R
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.process.ident.identdialog.ui.dialogcreator.IdentLevelLimitationsCreator
import com.meldalor.process.ident.identprocess.gosuslugi.ui.data.GosuslugiIdentCompletePayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentCompleteViewModel
import javax.inject.Inject

class GosuslugiIdentCompleteFragment :
    BaseGosuslugiIdentPageDialogFragment<IGosuslugiIdentCompleteViewModel, GosuslugiIdentViewState.CompleteViewState>() {

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * The payload is stored in the arguments bundle, which survives fragment recreation; use
         * this factory rather than the constructor.
         */
        fun instantiate(payload: GosuslugiIdentCompletePayload): GosuslugiIdentCompleteFragment {
            return GosuslugiIdentCompleteFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }
        }
    }

    @Inject
    internal lateinit var appFeatures: AppFeatures

    override val tagIsUsedForAnalytics = true

    /**
     * Read on first access. If the fragment was created without instantiate, or the key is absent,
     * it throws UninitializedPropertyAccessException naming the payload class.
     */
    val payload: GosuslugiIdentCompletePayload by lazy {
        arguments?.getParcelable<GosuslugiIdentCompletePayload>(KEY_PAYLOAD) ?: throw UninitializedPropertyAccessException(
            "${GosuslugiIdentCompletePayload::class.java.canonicalName} missing"
        )
    }

    override fun updateState(state: GosuslugiIdentViewState.CompleteViewState) {
        // nothing
    }

    override fun onDialogCancel() {
        viewModel.dismissCompletion()
    }

    override fun createDialogContentCreator(): IdentLevelLimitationsCreator {
        // The payload's limitations state is cast; a state of any other type throws
        // ClassCastException when the dialog is built.
        return IdentLevelLimitationsCreator(
            payload.limitationsState as IdentLevelLimitationsState,
            StringVO.Resource(R.string.action_pay),
            true,
            true,
            appFeatures.siteBaseUrl,
            appFeatures.staticUrl,
            { dialog: IDialog, identLevel: IdentLevel ->
                dialog.dismiss()

                viewModel.acknowledgeCompletion(identLevel)
            },
            { dialog: IDialog ->
                dialog.dismiss()

                onDialogCancel()
            }
        )
    }
}
