/*
 * Maps a rejected status to the view's rejection model, as a stateless RxJava Function object
 * usable directly in operator chains.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator

import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessRejection
import com.meldalor.process.passwordrecovery.ui.viewmodel.data.PasswordRecoveryStatusState

import io.reactivex.functions.Function

internal object PasswordRecoveryOrchestratorViewModelRxProcessRejectionClosure :
    Function<PasswordRecoveryStatusState.Rejected, PasswordRecoveryProcessRejection> {

    override fun apply(rejectionStatus: PasswordRecoveryStatusState.Rejected): PasswordRecoveryProcessRejection {
        // A null suggested message becomes an empty string, so the rejection's message argument is
        // never null.
        return PasswordRecoveryProcessRejection(
            rejectionStatus.rejectionCode,
            rejectionStatus.processState.suggestedRejectionMessage ?: ""
        )
    }
}
