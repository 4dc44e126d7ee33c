/*
 * An RxJava mapper for the cancellation stream that ignores what the Cancelled status holds and
 * returns the same RemoteIdentCancellation value for every input, keeping no state of its own.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentCancellation
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data.RemoteIdentStatusState
import io.reactivex.functions.Function

internal object RemoteIdentOrchestratorViewModelRxCancellationClosure :
    Function<RemoteIdentStatusState.Cancelled, RemoteIdentCancellation> {

    override fun apply(cancellationStatus: RemoteIdentStatusState.Cancelled): RemoteIdentCancellation { return RemoteIdentCancellation }
}
