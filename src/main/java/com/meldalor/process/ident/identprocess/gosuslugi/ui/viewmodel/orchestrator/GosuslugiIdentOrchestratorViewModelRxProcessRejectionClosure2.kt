/*
 * Rx mapper from the Rejected status to the view's GosuslugiIdentProcessRejection. It pairs the
 * rejection code with the suggested message read from the same ProcessState that onRejected
 * stored.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentProcessRejection
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data.GosuslugiIdentStatusState
import io.reactivex.functions.Function

internal object GosuslugiIdentOrchestratorViewModelRxProcessRejectionClosure2 :
    Function<GosuslugiIdentStatusState.Rejected, GosuslugiIdentProcessRejection> {
    override fun apply(rejectionStatus: GosuslugiIdentStatusState.Rejected) =
        GosuslugiIdentProcessRejection(
            rejectionStatus.rejectionCode,
            rejectionStatus.processState.suggestedRejectionMessage ?: ""
        )
}
