/*
 * Shows the ident-complete limitations dialog, built from a payload in the fragment arguments, and
 * reports the user's choice to the view model. The main action dismisses the dialog and
 * acknowledges completion with the chosen ident level. Cancelling dismisses the dialog and goes
 * through onDialogCancel to dismissCompletion. View-state updates are ignored.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import android.os.Bundle
import com.meldalor.R
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.core.vo.StringVO
import com.meldalor.process.ident.identdialog.ui.dialogcreator.IdentLevelLimitationsCreator
import com.meldalor.process.ident.identprocess.simple.ui.data.SimpleIdentCompletePayload
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentCompleteViewModel
import javax.inject.Inject

class SimpleIdentCompleteFragment : BaseSimpleIdentPageDialogFragment<ISimpleIdentCompleteViewModel, SimpleIdentViewState.CompleteViewState>() {

    @Inject
    internal lateinit var appFeatures: AppFeatures

    override val tagIsUsedForAnalytics = true

    /**
     * Read lazily from the arguments; if the fragment was not created through instantiate, or the
     * key is missing, the first access throws.
     */
    val payload: SimpleIdentCompletePayload by lazy {
        arguments?.run {
            getParcelable<SimpleIdentCompletePayload>(KEY_PAYLOAD)
        } ?: throw UninitializedPropertyAccessException(SimpleIdentCompletePayload::class.java.canonicalName + " missing")
    }

    override fun createDialogContentCreator() =
            IdentLevelLimitationsCreator(
                    payload.limitationsState,
                    StringVO.Resource(R.string.action_pay),
                    true,
                    true,
                    appFeatures.siteBaseUrl,
                    appFeatures.staticUrl,
                    { dialog, identLevel ->
                        dialog.dismiss()
                        viewModel.acknowledgeCompletion(identLevel)
                    },
                    {
                        it.dismiss()
                        onDialogCancel()
                    }
            )

    override fun onDialogCancel() {
        viewModel.dismissCompletion()
    }

    /**
     * Left empty because the dialog content depends only on the payload, not on view state.
     */
    override fun updateState(viewState: SimpleIdentViewState.CompleteViewState) {
    }

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * The only shown code that stores the payload under KEY_PAYLOAD, so create the fragment
         * this way rather than with the bare constructor.
         */
        fun instantiate(payload: SimpleIdentCompletePayload) =
                SimpleIdentCompleteFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(KEY_PAYLOAD, payload)
                    }
                }
    }
}
