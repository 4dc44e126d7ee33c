/*
 * Drives the step where the user sets a new password after recovery. It marks the screen as the
 * new-password screen, exposes one password field checked by VerificationUtils.verifyPassword, and
 * submit forwards the field's text to orchestrator.setPassword.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.text.backend.BackendTextView

class PasswordRecoveryNewPassViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    orchestrator: IPasswordRecoveryOrchestratorViewModel,
    private val footerVMDelegate: IFooterVMDelegate
) : BasePasswordRecoveryViewModel<PasswordRecoveryViewState.SetPasswordViewState>(scopeProvider, schedulerProvider, orchestrator)
    , IPasswordRecoveryNewPassViewModel
    , IFooterVMDelegate by footerVMDelegate {

    init {
        setScreen(ScreenKind.PASSWORD_RECOVERY_NEW_PASSWORD)
    }

    override val viewStateTag = "setPassword"

    override val passwordField = BackendTextView(VerificationUtils::verifyPassword, true, true)

    // The password field is the only field checked before submit.
    override val fieldsForValidation = arrayOf<IBackendView>(passwordField)

    override fun submit() {
        // The text is sent exactly as typed, and any validation result is left to the base class.
        orchestrator.setPassword(passwordField.currentText.toString())
    }
}
