/*
 * Builds a SignUpProcessRejection from a rejected status, pairing its rejection code with the
 * process state's suggested message.
 */
package com.meldalor.process.signup.ui.viewmodel.orchestrator

import com.meldalor.process.signup.ui.view.data.SignUpProcessRejection
import com.meldalor.process.signup.ui.viewmodel.data.SignUpStatusState
import io.reactivex.functions.Function

internal object SignUpOrchestratorViewModelRxProcessRejectionClosure :
    Function<SignUpStatusState.Rejected, SignUpProcessRejection> {
    override fun apply(rejectionStatus: SignUpStatusState.Rejected): SignUpProcessRejection {
        // A null suggested message becomes an empty string, so the rejection is always built with
        // a non-null message.
        return SignUpProcessRejection(
            rejectionStatus.rejectionCode,
            rejectionStatus.processState.suggestedRejectionMessage
                ?: ""
        )
    }
}
