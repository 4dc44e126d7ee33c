/*
 * A stateless RxJava Function singleton turning a Rejected status into the
 * CardIdentProcessRejection the view layer receives.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentProcessRejection
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentStatusState
import io.reactivex.functions.Function

internal object CardIdentOrchestratorViewModelRxProcessRejectionClosure2
    : Function<CardIdentStatusState.Rejected, CardIdentProcessRejection> {
    override fun apply(
        rejectionStatus: CardIdentStatusState.Rejected
    ): CardIdentProcessRejection {
        // A missing suggested message becomes an empty string; for example code 3 with a null
        // message gives CardIdentProcessRejection(3, "").
        return CardIdentProcessRejection(rejectionStatus.rejectionCode,
                rejectionStatus.processState.suggestedRejectionMessage ?: "")
    }
}
