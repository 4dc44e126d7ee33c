/*
 * Drives the step where the new password is entered. There is a single text field, checked with
 * VerificationUtils.verifyPassword, and submit passes its text to the orchestrator as SetPassword.
 * Cancellation is passed straight to the orchestrator.
 */
package com.meldalor.process.passwordchange.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import com.meldalor.sdk.password_change.model.SetPassword

class PasswordChangeSetPasswordViewModel(
    rx: RxEnvironment,
    orchestrator: IPasswordChangeOrchestratorViewModel
) : BasePasswordChangeViewModel<PasswordChangeViewState.SetPasswordViewState>(rx, orchestrator), IPasswordChangeSetPasswordViewModel {

    /**
     * Tag of this step, distinct from the code-entry step, so view states looked up by tag
     * can tell these two steps apart.
     */
    override val viewStateTag: String = "setPassword"

    override val passwordField = BackendTextView(
        { text, showErrorIfInvalid -> VerificationUtils.verifyPassword(text, showErrorIfInvalid) },
        true, true
    )

    override val fieldsForValidation: Array<IBackendView> = arrayOf<IBackendView>(passwordField)

    override fun submit() {
        // Sends the field's current text unchanged as the new password.
        orchestrator.acceptSetPassword(SetPassword(passwordField.text.toString()))
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }

    /**
     * Empty on purpose: no part of the incoming state is applied, so the password field keeps
     * whatever was typed across updates.
     */
    override fun updateState(state: PasswordChangeViewState.SetPasswordViewState) {
    }
}
