/*
 * Drives the page that starts a phone change. It either shows the current number, when that number
 * is confirmed, or pre-fills the phone field with it. It then hands the entered phone and password
 * to the orchestrator.
 */
package com.meldalor.process.phonechange.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel
import com.meldalor.utils.asPhoneNumber

class PhoneChangeCreateProcessViewModel(
    rx: RxEnvironment,
    orchestrator: IPhoneChangeOrchestratorViewModel
) : BasePhoneChangeViewModel<PhoneChangeViewState.CreateProcessViewState>(rx, orchestrator),
    IPhoneChangeCreateProcessViewModel {

    /**
     * This must equal the tag on orchestrator states, or this page never receives a state.
     */
    override val viewStateTag = "createProcess"
    override val currentPhoneField = BackendTextView(
        VerificationUtils::verifyNotEmptyIfMandatory,
        true,
        false
    )
    override val phoneField = BackendTextView(
        VerificationUtils::verifyPhone,
        true,
        true
    )
    override val passwordField = BackendTextView(
        VerificationUtils::verifyNotEmptyIfMandatory,
        true,
        true
    )

    /**
     * The current number field is left out, so only the new phone and password are validated.
     */
    override val fieldsForValidation: Array<IBackendView> = arrayOf(phoneField, passwordField)

    override fun acceptCreateProcess() {
        orchestrator.acceptCreateProcess(
            phoneField.text.toString(),
            passwordField.text.toString()
        )
    }

    override fun updateState(state: PhoneChangeViewState.CreateProcessViewState) {
        if (state.isPhoneNumberConfirmed) {
            // let runs even when the number is null, so a null or blank result hides the field
            // rather than showing it empty.
            state.currentPhoneNumber?.asPhoneNumber().let {
                if (it.isNullOrBlank()) {
                    currentPhoneField.isVisible = false
                } else {
                    currentPhoneField.syncTextWithBackend(it)
                    currentPhoneField.isVisible = true
                }
            }
        } else {
            // Unconfirmed case: the formatted known number pre-fills the phone field; with no
            // number (null), the field is set to empty text.
            phoneField.syncTextWithBackend(state.currentPhoneNumber?.asPhoneNumber() ?: "")
            currentPhoneField.isVisible = false
        }
    }
}
