/*
 * Rx mapper that turns a Rejected status into view data. It keeps the rejection code and takes the
 * message from the carried process state, using an empty string when the state suggests none.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentProcessRejection
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data.QiwiIdentStatusState

import io.reactivex.functions.Function

internal object QiwiIdentOrchestratorViewModelRxProcessRejectionClosure2 : Function<QiwiIdentStatusState.Rejected,
        QiwiIdentProcessRejection> {

    override fun apply(rejectionStatus: QiwiIdentStatusState.Rejected): QiwiIdentProcessRejection {
        return QiwiIdentProcessRejection(
                rejectionStatus.rejectionCode, rejectionStatus.processState.suggestedRejectionMessage ?: ""
        )
    }
}
