/*
 * Maps a Cancelled status to the single QiwiIdentCancellation object for the cancellation stream.
 * Nothing in the input is used, so every cancellation yields the same value.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentCancellation
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data.QiwiIdentStatusState

import io.reactivex.functions.Function

internal object QiwiIdentOrchestratorViewModelRxCancellationClosure : Function<QiwiIdentStatusState.Cancelled, QiwiIdentCancellation> {

    override fun apply(cancellationStatus: QiwiIdentStatusState.Cancelled): QiwiIdentCancellation {
        return QiwiIdentCancellation
    }
}
