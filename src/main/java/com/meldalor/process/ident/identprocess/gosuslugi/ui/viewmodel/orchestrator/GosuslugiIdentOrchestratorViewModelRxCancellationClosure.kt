/*
 * Rx mapper that turns the Cancelled status into the GosuslugiIdentCancellation value for the
 * view. The input carries no data, so every call returns the same value.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentCancellation
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data.GosuslugiIdentStatusState
import io.reactivex.functions.Function

internal object GosuslugiIdentOrchestratorViewModelRxCancellationClosure :
    Function<GosuslugiIdentStatusState.Cancelled, GosuslugiIdentCancellation> {
    override fun apply(cancellationStatus: GosuslugiIdentStatusState.Cancelled) = GosuslugiIdentCancellation
}
