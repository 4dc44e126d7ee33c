/*
 * Keeps the INN entry state: an INN text field and an agreement checkbox, both listed in
 * fieldsForValidation. updateState copies the incoming shouldShowPostSignUpWidgets flag into
 * LiveData and into the agreement field's visible and mandatory flags. submit reads the INN text
 * and passes it to the orchestrator as SendInn. The help, screen-type and cancel actions go
 * straight to the orchestrator as routing events or calls.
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
import com.meldalor.tsupis.verification.model.simple.SendInn

class SimpleIdentSendInnViewModel(
    rx: RxEnvironment,
    orchestrator: ISimpleIdentOrchestratorViewModel
) : BaseSimpleIdentViewModel<SimpleIdentViewState.SendInnViewState>(rx, orchestrator),
    ISimpleIdentSendInnViewModel {
    override val viewStateTag = "sendInn"

    override val shouldShowPostSignUpWidgets = MutableLiveData(false)
    override val innField = BackendTextView(
        RedVerificationUtils::verifyInn,
        true,
        true,
    )
    override val agreementField = BackendCompoundButton(
        VerificationUtils::verifyAgreement,
        shouldShowPostSignUpWidgets.value ?: false,
        shouldShowPostSignUpWidgets.value ?: false,
    )
    override val fieldsForValidation = arrayOf<IBackendView>(
        innField,
        agreementField,
    )

    /**
     * The LiveData, visibility and mandatory flag are all set from the same state value, so the
     * checkbox is shown and required together, or hidden and optional together.
     */
    override fun updateState(state: SimpleIdentViewState.SendInnViewState) {
        shouldShowPostSignUpWidgets.value = state.shouldShowPostSignUpWidgets
        agreementField.setIsVisible(state.shouldShowPostSignUpWidgets)
        agreementField.setIsMandatory(state.shouldShowPostSignUpWidgets)
    }

    override fun showScreenByType(type: String) {
        orchestrator.acceptRoutingEvent(
            IdentRoutingEvent.ShowScreenByTypeFromText(type)
        )
    }

    override fun showHowToKnowInnHelp() {
        orchestrator.acceptRoutingEvent(
            IdentRoutingEvent.ShowHowToKnowYourInnHelp
        )
    }

    override fun submit() {
        // The raw text is sent as it is; this method checks nothing itself.
        orchestrator.acceptSendInn(SendInn(innField.text.toString()))
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}
