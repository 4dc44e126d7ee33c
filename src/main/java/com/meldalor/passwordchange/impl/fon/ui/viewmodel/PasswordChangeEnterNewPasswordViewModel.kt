/*
 * Backs the screen where the user types a new password. On creation it reports the payload's
 * screen name, and it exposes a text field checked with VerificationUtils::verifyPassword. Submit
 * hands non-blank text to the shared orchestrator as a SetPassword, cancel also goes to the
 * orchestrator, and incoming view states are ignored.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordchange.commons.domain.data.SetPassword
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeEnterNewPasswordPayload
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.text.backend.BackendTextView

internal class PasswordChangeEnterNewPasswordViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    orchestrator: IPasswordChangeOrchestratorViewModel,
    footerVMDelegate: IFooterVMDelegate,
    private val payload: PasswordChangeEnterNewPasswordPayload
) : BasePasswordChangeViewModel<PasswordChangeViewState.EnterNewPasswordState>(
    scopeProvider,
    schedulerProvider,
    orchestrator
), IPasswordChangeEnterNewPasswordViewModel, IFooterVMDelegate by footerVMDelegate {

    init {
        // Init blocks and property initializers run in declaration order, so viewStateTag and
        // newPasswordField are not yet assigned while setScreen runs.
        setScreen(payload.screenName)
    }

    override val viewStateTag: String = "enterNewPassword"

    override val newPasswordField = BackendTextView(
        VerificationUtils::verifyPassword,
        true,
        true
    )

    /**
     * Blank or whitespace-only input returns Unit without contacting the orchestrator: "  " is
     * dropped, while "abc1" becomes SetPassword("abc1").
     */
    override fun submit() = newPasswordField.currentText.toString().takeIf { it.isNotBlank() }?.let {
        orchestrator.acceptSetPassword(SetPassword(it))
    } ?: Unit
    override fun cancelProcess() = orchestrator.cancelProcess()

    override fun updateState(state: PasswordChangeViewState.EnterNewPasswordState) = Unit

}
