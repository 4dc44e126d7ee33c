/*
 * Final recovery step: collects the new password in one validated field and, on submit, passes its
 * text to the orchestrator's setPassword. It shares its base class with the create-process step
 * and differs from it in its view-state tag and its single validated field.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel

class PasswordRecoveryNewPassViewModel(
        rx: RxEnvironment,
        orchestrator: IPasswordRecoveryOrchestratorViewModel)
    : BasePasswordRecoveryViewModel<PasswordRecoveryViewState.SetPasswordViewState>(rx, orchestrator),
        IPasswordRecoveryNewPassViewModel {
    override val viewStateTag: String = "setPassword"

    override val passwordField: BackendTextView = BackendTextView(
            VerificationUtils::verifyPassword,
            true, true)

    override val fieldsForValidation = arrayOf<IBackendView>(passwordField)

    override fun submit() {
        // The raw text is sent unchanged, with no trimming.
        orchestrator.setPassword(passwordField.text.toString())
    }
}
