/*
 * Shows the identification-complete dialog. It reads limitationsState from a Parcelable payload in
 * its arguments, builds an IdentLevelLimitationsCreator with a pay-action title and the app's site
 * and static URLs, and forwards confirm and cancel taps to the view model. Create instances only
 * through instantiate, because the lazy payload getter throws when arguments lack the payload.
 * Incoming view states are ignored.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import android.os.Bundle

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.process.ident.identdialog.ui.dialogcreator.IdentLevelLimitationsCreator
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentCompletePayload
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentCompleteViewModel

import javax.inject.Inject

class QiwiIdentCompleteFragment
    : BaseQiwiIdentPageDialogFragment<IQiwiIdentCompleteViewModel, QiwiIdentViewState.CompleteViewState>() {

    // Resolved on first access rather than at construction, so the arguments set by instantiate
    // are already attached.
    val payload: QiwiIdentCompletePayload by lazy {
        arguments?.getParcelable<QiwiIdentCompletePayload>(KEY_PAYLOAD)
            ?: throw UninitializedPropertyAccessException("${QiwiIdentCompletePayload::class.java.canonicalName} missing")
    }

    @Inject
    internal lateinit var appFeatures: AppFeatures

    override fun createDialogContentCreator(): IdentLevelLimitationsCreator {
        val state = payload.limitationsState
        val btnTitle = StringVO.Resource(R.string.action_pay)

        return IdentLevelLimitationsCreator(
            state,
            btnTitle,
            true,
            true,
            appFeatures.siteBaseUrl,
            appFeatures.staticUrl,
            { dialog, identLevel ->
                dialog.dismiss()
                // The dialog is dismissed first, and then the chosen identLevel is passed to the
                // view model.
                viewModel.acknowledgeCompletion(identLevel)
            },
            { dialog ->
                dialog.dismiss()
                // Goes through onDialogCancel, which calls dismissCompletion on the view model.
                onDialogCancel()
            }
        )
    }

    override fun onDialogCancel() {
        viewModel.dismissCompletion()
    }

    override fun updateState(state: QiwiIdentViewState.CompleteViewState) {
        // Do nothing.
    }

    override val tagIsUsedForAnalytics: Boolean = true

    companion object {
        private const val KEY_PAYLOAD = "payload"

        fun instantiate(payload: QiwiIdentCompletePayload) =
            QiwiIdentCompleteFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }
    }
}
