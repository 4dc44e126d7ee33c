/*
 * Converts a terminal error status into the view's process error through the fromError factory
 * also used for non-terminal errors, as a stateless RxJava Function singleton.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator

import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState

import io.reactivex.functions.Function

internal object PasswordRecoveryOrchestratorViewModelRxProcessTerminalErrorClosure :
    Function<PasswordRecoveryStatusState.TerminalError, PasswordRecoveryProcessError> {

    override fun apply(terminalError: PasswordRecoveryStatusState.TerminalError): PasswordRecoveryProcessError =
        PasswordRecoveryProcessError.fromError(terminalError)
}
