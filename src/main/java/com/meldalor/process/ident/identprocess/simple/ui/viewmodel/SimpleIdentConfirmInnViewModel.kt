/*
 * View model for the INN confirmation step of the simple identification flow. The orchestrator
 * delivers a ConfirmInnViewState through updateState, which copies it into the INN text field, the
 * agreement checkbox and the post-sign-up flag. User actions are not handled here but forwarded to
 * the orchestrator as a ConfirmInn submission, a routing event or a cancellation.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.compoundbutton.backend.BackendCompoundButton
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.helper.RedVerificationUtils
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.tsupis.verification.model.simple.ConfirmInn

class SimpleIdentConfirmInnViewModel(
    rx: RxEnvironment,
    orchestrator: ISimpleIdentOrchestratorViewModel
) : BaseSimpleIdentViewModel<SimpleIdentViewState.ConfirmInnViewState>(
    rx,
    orchestrator
), ISimpleIdentConfirmInnViewModel {

    override val viewStateTag = "confirmInn"

    override val shouldShowPostSignUpWidgets = MutableLiveData(false)

    override val innField = BackendTextView(
        RedVerificationUtils::verifyInn,
        true,
        false
    )
    /**
     * Reads the flag at construction, when it is still false, so the checkbox starts hidden and
     * optional until updateState runs; it must stay declared after shouldShowPostSignUpWidgets
     * because property initializers run top to bottom.
     */
    override val agreementField = BackendCompoundButton(
        VerificationUtils::verifyAgreement,
        shouldShowPostSignUpWidgets.value ?: false,
        shouldShowPostSignUpWidgets.value ?: false
    )

    override val fieldsForValidation: Array<IBackendView> = arrayOf(
        innField,
        agreementField
    )

    override fun updateState(state: SimpleIdentViewState.ConfirmInnViewState) {
        // One state value drives the flag and both checkbox settings, so they always agree: true
        // shows the agreement and makes it mandatory.
        shouldShowPostSignUpWidgets.value = state.shouldShowPostSignUpWidgets
        agreementField.setIsVisible(state.shouldShowPostSignUpWidgets)
        agreementField.setIsMandatory(state.shouldShowPostSignUpWidgets)
        // A null inn leaves whatever text the field already holds.
        state.inn?.let {
            innField.syncTextWithBackend(it)
        }
    }

    override fun showScreenByType(type: String) {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.ShowScreenByTypeFromText(type))
    }

    override fun submit() {
        orchestrator.acceptConfirmInn(ConfirmInn())
    }

    override fun showHowToKnowInnHelp() {
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.ShowHowToKnowYourInnHelp)
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}
