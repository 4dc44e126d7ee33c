/*
 * A stateless RxJava mapper for the rejection stream that passes a Rejected status, holding the
 * rejection code, the process state and a nullable verification process id, to
 * RemoteIdentProcessRejection.fromRejection.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentProcessRejection
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data.RemoteIdentStatusState
import io.reactivex.functions.Function

internal object RemoteIdentOrchestratorViewModelRxProcessRejectionClosure2 :
    Function<RemoteIdentStatusState.Rejected, RemoteIdentProcessRejection> {

    override fun apply(rejectionStatus: RemoteIdentStatusState.Rejected): RemoteIdentProcessRejection { return RemoteIdentProcessRejection.fromRejection(rejectionStatus) }
}
