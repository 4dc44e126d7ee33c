/*
 * Drives the create-process screen of the QIWI identification flow. A phone field and an agreement
 * checkbox, each checked by its own verify function, are filled from incoming view state. On
 * submit, the phone is stripped to digits and '+' and sent to the orchestrator as a CreateProcess
 * request.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.compoundbutton.backend.BackendCompoundButton
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.tsupis.verification.model.verification_qiwi.CreateProcess
import com.meldalor.utils.asPhoneNumber

class QiwiIdentCreateProcessViewModel(
        rx: RxEnvironment,
        orchestrator: IQiwiIdentOrchestratorViewModel
) :
        BaseQiwiIdentViewModel<QiwiIdentViewState.CreateProcessViewState>(rx, orchestrator),
        IQiwiIdentCreateProcessViewModel {

    override val viewStateTag = "createProcess"

    override val phoneField = BackendTextView(VerificationUtils::verifyPhone, true, true)
    override val agreementField = BackendCompoundButton(VerificationUtils::verifyAgreement, true, true)

    override val fieldsForValidation = arrayOf<IBackendView>(phoneField, agreementField)

    override fun updateState(state: QiwiIdentViewState.CreateProcessViewState) {
        // If the state has no phone number, or asPhoneNumber maps it to null, the field keeps its
        // current text.
        state.phoneNumber?.asPhoneNumber()?.let {
            phoneField.syncTextWithBackend(it)
        }
    }

    override fun showScreenByType(type: String) {

        // This class does not switch screens itself; it passes the type text to the orchestrator
        // as a routing event.
        orchestrator.acceptRoutingEvent(IdentRoutingEvent.ShowScreenByTypeFromText(type))
    }

    override fun submit() {

        // strip phone formatting, keeping only digits and '+'
        val createProcess = CreateProcess(
                phoneField.text.toString().replace("[^+\\d]+".toRegex(), "")
        )
        // For example, a field text of "+7 (912) 345-67-89" reaches CreateProcess as
        // "+79123456789", and an empty field gives an empty string.
        orchestrator.acceptCreateProcess(createProcess)
    }
}
